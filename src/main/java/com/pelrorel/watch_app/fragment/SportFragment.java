/*
 * Shows the sport home screen: a horizontal strip of sport tabs, an outdoor map panel or an indoor
 * panel with today's distance or calories, and buttons for goals, settings, sorting and starting a
 * sport on the watch. A tab click sets sportId and asks the activity-scoped
 * OutdoorSportFragmentModel for user info; its uiMutable observer picks the outdoor or indoor
 * panel and fills the totals. The go button disables itself and runs a chain of checks:
 * permissions, then GPS, then the watch connection. goSport sends device orders, and LiveEventBus
 * callbacks carry the flow on to SportOutdoorActivity or SportIndoorActivity. Every path that ends
 * the chain, whether it succeeds, fails or is refused, enables the go button again. The MapView
 * lifecycle is forwarded by hand from the fragment's own lifecycle methods.
 */
package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.adapter.SportTabAdapter;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.been.LocationEvent;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.been.OutdoorSportFragmentUI;
import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.dailog.SportTreadmillTipsDialog;
import com.pelrorel.watch_app.databinding.FragmentSportBinding;
import com.pelrorel.watch_app.model_view.MultiSportModel;
import com.pelrorel.watch_app.model_view.OutdoorSportFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.SportGoalSettingsActivity;
import com.pelrorel.watch_app.ui.SportIndoorActivity;
import com.pelrorel.watch_app.ui.SportOutdoorActivity;
import com.pelrorel.watch_app.ui.SportSettingActivity;
import com.pelrorel.watch_app.ui.SportSortActivity;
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
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class SportFragment extends BaseFragment<FragmentSportBinding> {
    /**
     * Sport ids 1 to 6 take the first branch of goSport and are shown on the outdoor panel,
     * because isOutdoor is computed as sportId < 7.
     */
    public final static int SPORT_TYPE_1 = 1;
    public final static int SPORT_TYPE_2 = 2;
    public final static int SPORT_TYPE_3 = 3;
    public final static int SPORT_TYPE_4 = 4;
    public final static int SPORT_TYPE_5 = 5;
    public final static int SPORT_TYPE_6 = 6;
    /**
     * Backing list of the tab adapter; the fixedMutable observer clears it and refills it in
     * place, so the adapter keeps the same reference.
     */
    private List<FixedSportBean> mFixedSportBeans;
    SportTabAdapter sportTabAdapter;
    private GoogleMap mGoogleMap;
    private Marker marker;
    /**
     * Id of the selected sport, set by a tab click. It chooses the panel, the title and the
     * totals, and it is the base of the request codes: sportId + 1000 for permissions and sportId
     * + 2000 for the indoor activity and background-location events.
     */
    int sportId;
    /**
     * Distance unit from the model: 0 shows kilometres, and any other value shows miles in
     * setDistance.
     */
    private int mUint;
    private UIGoogleLocation uiGoogleLocation;
    private List<String> mPermissionList;
    private SportGoal mSportGoal;
    public OutdoorSportFragmentModel outdoorSportFragmentModel;
    /**
     * Gate for the start and check callbacks, together with mIsOnResume; it starts true and the
     * code shown never changes it.
     */
    private boolean mIsVisible = true;
    /**
     * Set only between onResume and onPause, so bus events that arrive while the screen is paused
     * do not start an activity or show a toast.
     */
    private boolean mIsOnResume;
    private String title;
    /**
     * Starts true and is recomputed as sportId < 7 on each uiMutable update; addMapUi, the
     * settings observer and startSportOutdoor all branch on it.
     */
    private boolean isOutdoor = true;
    /**
     * Bus key for location results; the event's outDoorType is compared with the plain sportId.
     */
    public static final String location = "location";
    /**
     * Bus key for background-location results; the event's outDoorType is compared with sportId +
     * 2000, which keeps these events apart from the plain location key.
     */
    public static  final String backGroundLocation= "backGroundLocation";
    private int showMap;
    private String sportSetting;
    private MultiSportModel multiSportModel;
    /**
     * Static and shared across instances; the sport_data observer launches the indoor activity
     * only while this equals sportId, then resets it to 0 so a later sport_data event does not
     * launch it again.
     */
    public static int SCREEN_SPORT_TYPE;

    @Override
    public int layoutId() {
        return com.pelrorel.watch_app.R.layout.fragment_sport;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        // Scoping the ViewModel to the hosting activity gives every fragment in that activity the
        // same model instance and the same LiveData.
        outdoorSportFragmentModel = new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(WatchApplication.getInstance())).get(OutdoorSportFragmentModel.class);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //默认是垂直 设置为横向滑动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutDataBinding.sportTab.setLayoutManager(manager);
        mFixedSportBeans = new ArrayList<>();
        sportTabAdapter = new SportTabAdapter(mFixedSportBeans, getContext());
        layoutDataBinding.sportTab.setAdapter(sportTabAdapter);
        // Creates the MapView and requests the map before any observer can call addMapUi, so the
        // map can already be ready when the first location fix arrives.
        initGoogleMap();
        sportTabAdapter.setItemClickListener(new AdapterItemClickListener<FixedSportBean>() {
            @Override
            public void itemClick(int position, FixedSportBean result) {
                Log.e(TAG, "接收到数据:" + position);
                // The sport type becomes the current id before the model request, so the observers
                // that answer it read the new value.
                sportId = result.getType();
                //获取用户信息
                outdoorSportFragmentModel.getUserInfo(UIDataProvider.getUserId(), sportId);
            }
        });
        LiveEventBus.get("sport_data", UiOrderInfo.class).observe(this, info -> {
            if (mIsOnResume) {
                // Acts only for an indoor sport whose id matches SCREEN_SPORT_TYPE and only when
                // there is a non-empty JSON payload; other sport_data events fall through to
                // re-enabling the go button.
                if (!isOutdoor && info != null && !TextUtils.isEmpty(info.mess) && sportId == SCREEN_SPORT_TYPE) {
                    EABleMotionData data = new Gson().fromJson(info.mess, EABleMotionData.class);
                    if (data != null) {
                        SCREEN_SPORT_TYPE = 0;
                        // Request code sportId + 2000 makes onActivityResult reload the user info
                        // when the indoor activity returns; keep_moving and action_sport 2 are
                        // passed with the pending goal.
                        startActivityForResult(new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SportIndoorActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("SportGoal", new Gson().toJson(mSportGoal))
                                        .putExtra("keep_moving", true)
                                        .putExtra("SportType", sportId)
                                        .putExtra("action_sport", 2)
                                , sportId + 2000);
                        // The goal is handed over once and then cleared, so a later start does not
                        // reuse it.
                        mSportGoal = null;
                    }
                    LogUtils.i(TAG, new Gson().toJson(data));
                }
            }
            // Runs even when the resume or indoor guard fails, so the go button never stays
            // disabled after a sport_data event.
            layoutDataBinding.ivGo.setEnabled(true);
        });
        //接收运动目标状态回调
        LiveEventBus.get("sport_goal_data", SportGoal.class).observe(this, mSportGoal -> {
            // Keeps the latest goal for the next indoor launch; the lambda parameter shadows the
            // field, hence the explicit this.
            this.mSportGoal = mSportGoal;
        });
        //接收刷新健身主页的数据
        LiveEventBus.get("sport_refresh_data", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Reloads the data for the currently selected sport, whatever value the Integer
                // carries.
                outdoorSportFragmentModel.getUserInfo(UIDataProvider.getUserId(), sportId);
            }
        });
        outdoorSportFragmentModel.fixedMutable.observe(this, new Observer<List<FixedSportBean>>() {
            @Override
            public void onChanged(List<FixedSportBean> list) {
                mFixedSportBeans.clear();
                mFixedSportBeans.addAll(list);
                sportTabAdapter.notifyDataSetChanged();
            }
        });
        outdoorSportFragmentModel.uiMutable.observe(this, new Observer<OutdoorSportFragmentUI>() {
            @Override
            public void onChanged(OutdoorSportFragmentUI outdoorSportFragmentUI) {
                LogUtils.e(TAG, "---------收到数据-----");
                // The outdoor or indoor flag is recomputed before initUI, because initUI writes
                // the title into the panel that this flag picks; for example id 6 is outdoor and
                // id 9 is indoor.
                isOutdoor = sportId < 7;
                layoutDataBinding.ivGoal.setClickable(true);
                layoutDataBinding.ivGo.setClickable(true);
                initUI();
                if (outdoorSportFragmentUI != null) {
                    mUint = outdoorSportFragmentUI.unit;
                    if (isOutdoor) {
                        layoutDataBinding.rlOutdoorSport.setVisibility(View.VISIBLE);
                        layoutDataBinding.rlIndoorSport.setVisibility(View.GONE);
                        // Only when both coarse and fine location are denied does the panel show
                        // the permission prompt and a static background; if either one is granted,
                        // the GPS check follows.
                        if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            layoutDataBinding.locationDescribe.setVisibility(View.VISIBLE);
                            layoutDataBinding.ivNotLocation.setVisibility(View.VISIBLE);
                            layoutDataBinding.rlOutdoorSport.setBackgroundResource(R.mipmap.sport_bg_map);
                        } else {
                            // Only the GPS provider is checked; when it is off, the placeholder is
                            // shown in place of the map.
                            if (!initGPS()) {
                                Log.e(TAG, "GPS未打开");
                                layoutDataBinding.locationDescribe.setVisibility(View.VISIBLE);
                                layoutDataBinding.ivNotLocation.setVisibility(View.VISIBLE);
                                layoutDataBinding.rlOutdoorSport.setBackgroundResource(R.mipmap.sport_bg_map);
                                // This returns early when GPS is off, so the totals are set
                                // before returning.
                                setDistanceCalorie((int) outdoorSportFragmentUI.totalDistance, (int) outdoorSportFragmentUI.totalCalorie, 1);
                                return;
                            } else {
                                //添加地图数据
                                addMapUi();
                            }
                        }
                    } else {
                        layoutDataBinding.rlOutdoorSport.setVisibility(View.GONE);
                        layoutDataBinding.rlIndoorSport.setVisibility(View.VISIBLE);
                    }
                    // The third argument is the flag as an int, 1 for outdoor and 0 for indoor;
                    // setDistanceCalorie uses it to choose the data set and to let ids between
                    // 2000 and 5000 through.
                    setDistanceCalorie((int) outdoorSportFragmentUI.totalDistance, (int) outdoorSportFragmentUI.totalCalorie, isOutdoor ? 1 : 0);
                } else {
                    // A null UI state clears nothing and writes no values, because
                    // setDistanceCalorie returns early when sportId is 0 or above the list size.
                    setDistanceCalorie(0, 0, 0);
                }
            }
        });
        // Starts the tab list load; the result arrives through fixedMutable.
        outdoorSportFragmentModel.getSportList();

        LiveEventBus.get("check_sport_status", UiOrderInfo.class).observe(this, info -> {
            if (mIsOnResume && mIsVisible) {
                // Code 0 means the watch is free, so a start order follows with checkSport 0; its
                // reply comes back on start_sport. Codes 1, 2 and 4 to 6 show a matching toast,
                // and 3 only logs.
                if (info.resultCode == 0) {
                    //继续运动  发送保持运动指令
                    AppLaunchSport sport = new AppLaunchSport();
                    sport.setCheckSport(0);
                    sport.setStatus(1);
                    sport.setInterval(1);
                    sport.setE_sport_type(sportId);
                    UiSendDeviceOrder.startSport(new Gson().toJson(sport));
                    // Returns before re-enabling the button: the start is still in progress, and
                    // the start_sport handler enables it once the reply arrives.
                    return;
                } else if (info.resultCode == 3) {
                    Log.e(TAG, "检测运动状态命令超时,程序会提示断连");
                } else if (info.resultCode == 1) {
                    ToastUtils.showToast(getString(R.string.failure_start_campaign));
                } else if (info.resultCode == 2) {
                    //设备已在运动中
                    ToastUtils.showToast(getString(R.string.device_is_in_motion));
                } else if (info.resultCode == 4) {
                    //勿扰模式
                    ToastUtils.showToast(getString(R.string.device_not_disturb_mode));
                } else if (info.resultCode == 5) {
                    //低电量
                    ToastUtils.showToast(getString(R.string.equipment_low_power));
                } else if (info.resultCode == 6) {
                    //充电模式
                    ToastUtils.showToast(getString(R.string.device_is_charging));
                }
            }
            // Reached on every non-zero code and whenever the fragment is paused or hidden, so the
            // button is released.
            layoutDataBinding.ivGo.setEnabled(true);
        });

        //接收发起运动回调
        LiveEventBus.get("start_sport", UiOrderInfo.class).observe(this, info -> {
            if (mIsOnResume && mIsVisible) {
                LogUtils.e(TAG, "发起运动回调：" + info.resultCode + " sportId： " + sportId);
                // On success the payload's checkSport chooses the action: 0, a start after the
                // status check, opens with action 1, and any other value, such as -1 for a direct
                // start, opens with action 2.
                if (info.resultCode == 0) {
                    if (!TextUtils.isEmpty(info.mess)) {
                        AppLaunchSport sport = new Gson().fromJson(info.mess, AppLaunchSport.class);
                        if (sport != null) {
                            if (sport.getCheckSport() == 0) {
                                //开始运动
                                startSportOutdoor(1);
                            } else {
                                startSportOutdoor(2);
                            }
                        }
                    }
                } else if (info.resultCode == 3) {
                    Log.e(TAG, "开启运动命令超时,程序会提示断连");
                } else if (info.resultCode == 1) {
                    ToastUtils.showToast(getString(R.string.failure_start_campaign));
                } else if (info.resultCode == 2) {
                    //设备已在运动中
                    ToastUtils.showToast(getString(R.string.device_is_in_motion));
                } else if (info.resultCode == 4) {
                    //勿扰模式
                    ToastUtils.showToast(getString(R.string.device_not_disturb_mode));
                } else if (info.resultCode == 5) {
                    //低电量
                    ToastUtils.showToast(getString(R.string.equipment_low_power));
                } else if (info.resultCode == 6) {
                    //充电模式
                    ToastUtils.showToast(getString(R.string.device_is_charging));
                }
            }
            // End of the start flow on every path, so the go button is usable again.
            layoutDataBinding.ivGo.setEnabled(true);
        });

        //接收定位回调
        LiveEventBus.get(location, LocationEvent.class).observe(this, (Observer<LocationEvent>) locationEvent -> {
            LogUtils.d(TAG, new Gson().toJson(locationEvent));
            // A granted location result maps the outdoor panel only when sportSetting is
            // non-empty; the start flow then continues only if the event belongs to the selected
            // sport.
            if (locationEvent.isLocation()) {
                if (TextUtils.isEmpty(sportSetting)) {
                    Log.e(TAG, "走这里");
                } else {
                    //加载地图
                    if (isOutdoor) {
                        addMapUi();
                    }
                }
                // Events for other sport ids only release the button, so a stale permission result
                // cannot start the wrong sport.
                if (locationEvent.getOutDoorType() == sportId) {
                    goSport();
                } else {
                    layoutDataBinding.ivGo.setEnabled(true);
                }
            } else {
                if (!locationEvent.isLocation() && locationEvent.getOutDoorType() == sportId) {
                    ToastUtils.showToast(getString(R.string.Location_permission));
                    layoutDataBinding.ivGo.setEnabled(true);
                }
            }
        });
        //后台定位回调
        LiveEventBus.get(backGroundLocation, LocationEvent.class).observe(this,(Observer<LocationEvent>)locationEvent -> {
            LogUtils.d(TAG, new Gson().toJson(locationEvent));
            // Matches only sportId + 2000. Granted goes straight to goSport and keeps the button
            // disabled until that flow ends; denied shows the permission toast.
            if(locationEvent.isLocation()&& locationEvent.getOutDoorType()==sportId+2000){
                //权限正常
                goSport();
                return;
            }else if(!locationEvent.isLocation() && locationEvent.getOutDoorType()==sportId+2000){
                Log.e(TAG,"权限未开");
                ToastUtils.showToast(getString(R.string.Location_permission));
            }
            layoutDataBinding.ivGo.setEnabled(true);
        });

        // A settings change stores the new map option in showMap and rebuilds the outdoor panel;
        // indoor sports ignore it.
        LiveEventBus.get("sport_set_change", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到运动设置更改");
                if (uiOrderInfo != null) {
                    if (isOutdoor) {
                        showMap = uiOrderInfo.resultCode;
                        addMapUi();
                    }
                }
            }
        });

        layoutDataBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Request code 101 pairs with result 102 in onActivityResult, which then reloads
                // the tab list and user info after sorting.
                startActivityForResult(new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SportSortActivity.class), 101);
            }
        });
        layoutDataBinding.currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (uiGoogleLocation != null) {
                    // Recentres on demand by starting a new location run; the listener stops it
                    // again after the first fix it can draw.
                    uiGoogleLocation.startGoogleLocation(mLocationResultListener, WatchApplication.getmContext());
                }
            }
        });

        layoutDataBinding.locationDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                //授权 -- 获取定位权限
                addLocationList();
                // Uses the same permission list and request code as requestPermission, but on
                // success it only checks GPS and starts nothing.
                if (!PermissionUtils.hasPermissions(getActivity(), mPermissionList.toArray(new String[]{}))) {
                    //申请定位权限
                    Log.e(TAG, "权限不存在:" + Arrays.toString(mPermissionList.toArray(new String[]{})));
                    PermissionUtils.requestPermissions(getActivity(), mPermissionList.toArray(new String[]{}), sportId + 1000);
                } else {
                    if (!initGPS()) {
                        //提示去打开定位
                        Log.e(TAG, "GPS未打开");
                        ToastUtils.showToast(getString(R.string.Turn_position));
                    }
                }
            }
        });
        layoutDataBinding.ivGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Log.e(TAG, "当前单位:" + mUint);
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SportGoalSettingsActivity.class);
                intent.putExtra("SportType", sportId);
                intent.putExtra("unit", mUint);
                intent.putExtra("isOut", isOutdoor);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        layoutDataBinding.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Disabled for the whole start flow so repeated taps cannot send several orders;
                // each exit path of the flow enables it again.
                layoutDataBinding.ivGo.setEnabled(false);
                Log.e(TAG, "是否为户外运动:" + isOutdoor);
                Log.e(TAG, "开始处理权限问题");
                requestPermission();
            }
        });
        layoutDataBinding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // isGps is derived the same way as isOutdoor, from sportId < 7.
                startActivity(new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SportSettingActivity.class).putExtra("title", title).putExtra("isGps", (sportId < 7)).putExtra("mapSelect", true));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView does not follow the fragment lifecycle by itself, so each fragment callback
        // forwards the matching call to it.
        mIsOnResume = true;
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
     * Action 0 is used when the watch is not connected, 1 after a status check and 2 for a direct
     * start; outdoor sports always open SportOutdoorActivity, while indoor ones go through the
     * watchSupportSportType checks.
     */
    private void startSportOutdoor(int action) {
        if (isOutdoor) {
            startActivity(new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SportOutdoorActivity.class).putExtra("title", title).putExtra("SportType", sportId).putExtra("action_sport", action));
        } else {
            // With no connection (action 0), an indoor sport cannot start: support types 2 and 3
            // ask the user to reconnect and type 1 reports the sport as unsupported. Any other
            // type falls through and opens the indoor activity.
            if (AppCommon.watchSupportSportType == 2 && action == 0) {
                ToastUtils.showToast(getString(R.string.DisconnectedAgain));
                return;
            }
            if (AppCommon.watchSupportSportType == 3 && action == 0) {
                ToastUtils.showToast(getString(R.string.DisconnectedAgain));
                return;
            }
            if (AppCommon.watchSupportSportType == 1 && action == 0) {
                ToastUtils.showToast(getString(R.string.unsupport_sport));
                return;
            }
            startActivityForResult(new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SportIndoorActivity.class)
                            .putExtra("title", title).
                            putExtra("SportType", sportId)
                            .putExtra("action_sport", action)
                    , sportId + 2000);
        }
        // Cleared on every path that reaches the end, including the outdoor one, so the goal
        // applies to one start only; the early returns above keep it.
        mSportGoal = null;
    }

    /**
     * 户外添加地图信息
     */
    private void addMapUi() {
        // Only the outdoor panel can show the map. Without a location permission the map is
        // hidden, the my-location layer is turned off and isFirstLocation is reset, so the camera
        // recentres after the map appears again.
        if (isOutdoor) {
            if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                layoutDataBinding.locationDescribe.setVisibility(View.VISIBLE);
                layoutDataBinding.ivNotLocation.setVisibility(View.VISIBLE);
                layoutDataBinding.rlOutdoorSport.setBackgroundResource(R.mipmap.sport_bg_map);
                layoutDataBinding.currentLocation.setVisibility(View.GONE);
                layoutDataBinding.gMap.setVisibility(View.GONE);
                isFirstLocation = false;
                if (mGoogleMap != null && mGoogleMap.isMyLocationEnabled()) {
                    mGoogleMap.setMyLocationEnabled(false);
                }
            } else {
                layoutDataBinding.locationDescribe.setVisibility(View.GONE);
                layoutDataBinding.ivNotLocation.setVisibility(View.GONE);
                layoutDataBinding.rlOutdoorSport.setBackgroundResource(R.drawable.shape_ffff_radius_24);
                // The location helper is created only once, so a repeated panel refresh does not
                // start a second location run; later fixes come from the current-location button.
                if (uiGoogleLocation == null) {
                    uiGoogleLocation = new UIGoogleLocation();
                    uiGoogleLocation.startGoogleLocation(mLocationResultListener, WatchApplication.getmContext());
                }
                setMapView();
            }
        } else {
            layoutDataBinding.locationDescribe.setVisibility(View.GONE);
            layoutDataBinding.ivNotLocation.setVisibility(View.GONE);
            layoutDataBinding.rlOutdoorSport.setBackgroundResource(R.drawable.shape_ffff_radius_24);
            layoutDataBinding.currentLocation.setVisibility(View.GONE);
            layoutDataBinding.gMap.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the map only while the fragment is attached and has a view, and only when Play
     * Services is available; otherwise it posts sport_fragment_no_google_play and keeps the static
     * background.
     */
    void setMapView() {
        if (!isAdded() || getView() == null || isDetached() || isRemoving()) {
            return;
        }
        //  判断谷歌服务是否打开  重点
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(WatchApplication.getmContext()) != ConnectionResult.SUCCESS) {
            if (LiveEventBus.get("sport_fragment_no_google_play") != null) {
                LiveEventBus.get("sport_fragment_no_google_play").post(new UiOrderInfo());
            }
            layoutDataBinding.currentLocation.setVisibility(View.GONE);
            layoutDataBinding.rlOutdoorSport.setBackgroundResource(R.mipmap.sport_bg_map);
        } else {
            // A change from hidden to visible sets isFirstLocation, so the next fix that adds a
            // marker also moves the camera.
            if (layoutDataBinding.gMap.getVisibility() != View.VISIBLE) {
                layoutDataBinding.gMap.setVisibility(View.VISIBLE);
                isFirstLocation = true;
            }
            layoutDataBinding.currentLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the list on each call, so it always holds both location permissions plus
     * ACTIVITY_RECOGNITION on API 29 and above, or BODY_SENSORS below that.
     */
    private void addLocationList() {
        if (mPermissionList == null) {
            mPermissionList = new ArrayList<>();
        } else {
            mPermissionList.clear();
        }
        mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= 29) {
            mPermissionList.add(Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            mPermissionList.add(Manifest.permission.BODY_SENSORS);
        }
    }


    /**
     * Asks for all listed permissions with request code sportId + 1000; if they are already held,
     * the start flow goes on at once.
     */
    private void requestPermission() {
        //申请权限
        addLocationList();
        if (!PermissionUtils.hasPermissions(getActivity(), mPermissionList.toArray(new String[]{}))) {
            //申请定位权限
            Log.e(TAG, "权限不存在:" + Arrays.toString(mPermissionList.toArray(new String[]{})));
            PermissionUtils.requestPermissions(getActivity(), mPermissionList.toArray(new String[]{}), sportId + 1000);
        } else {
            goSport();
        }
    }

    /**
     * Runs after the permission step. With GPS off it stops and releases the button; otherwise it
     * branches on the watch connection and on whether the id is one of the six fixed sports.
     */
    private void goSport() {
        if (!initGPS()) {
            //提示去打开定位
            Log.e(TAG, "GPS未打开");
            ToastUtils.showToast(getString(R.string.Turn_position));
            layoutDataBinding.ivGo.setEnabled(true);
        } else {
            // When connected, the six fixed sports first ask the watch for its status; other ids
            // start a screen sport directly.
            if (UIDataProvider.getConnectState()) {
                Log.e(TAG, "开始检测运动状态");
                if (sportId == SPORT_TYPE_1 || sportId == SPORT_TYPE_2 || sportId == SPORT_TYPE_3 || sportId == SPORT_TYPE_4 || sportId == SPORT_TYPE_5 || sportId == SPORT_TYPE_6) {
                    // Support types 0 and 2 cannot run the fixed sports; for example type 1 or 3
                    // sends a status check with checkSport 1, whose reply arrives on
                    // check_sport_status.
                    if (AppCommon.watchSupportSportType != 0 && AppCommon.watchSupportSportType != 2) {
                        AppLaunchSport sport = new AppLaunchSport();
                        sport.setCheckSport(1);
                        //检测运动状态
                        UiSendDeviceOrder.checkSportStatus(new Gson().toJson(sport));
                    } else {
                        ToastUtils.showToast(getString(R.string.unsupport_sport));
                        layoutDataBinding.ivGo.setEnabled(true);
                    }
                } else {
                    // Screen sports need support type 2 or 3; for any other type the user sees the
                    // unsupported toast.
                    if (AppCommon.watchSupportSportType == 2 || AppCommon.watchSupportSportType == 3) {
                        Log.e(TAG, "开始投屏运动");
                        // Ids ending in 9 modulo 1000 get the tips dialog unless they fall between
                        // 2000 and 5000; for example 9, 1009 and 6009 show it, while 2009 does
                        // not.
                        if ((sportId < 2000 || sportId > 5000) && sportId % 1000 == 9) {
                            SportTreadmillTipsDialog dialog = new SportTreadmillTipsDialog(getContext());
                            // The order is sent only after the dialog's select action; cancelling
                            // releases the button, and the start_sport reply releases it
                            // otherwise.
                            dialog.setSelectListener(() -> {
                                AppLaunchSport sport1 = new AppLaunchSport();
                                sport1.setCheckSport(-1);
                                sport1.setStatus(1);
                                sport1.setInterval(1);
                                sport1.setE_sport_type(sportId);
                                UiSendDeviceOrder.startSport(new Gson().toJson(sport1));
                            });
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    layoutDataBinding.ivGo.setEnabled(true);
                                }
                            });
                            dialog.show();
                            return;
                        }
                        AppLaunchSport sport = new AppLaunchSport();
                        //CheckSport == -1 直接发起运动
                        sport.setCheckSport(-1);
                        sport.setStatus(1);
                        sport.setInterval(1);
                        sport.setE_sport_type(sportId);
                        UiSendDeviceOrder.startSport(new Gson().toJson(sport));
                    } else {
                        ToastUtils.showToast(getString(R.string.unsupport_sport));
                        layoutDataBinding.ivGo.setEnabled(true);
                    }
                }
            } else {
                // Without a connection the button is released at once, since no device reply will
                // arrive.
                layoutDataBinding.ivGo.setEnabled(true);
                // The fixed sports can still open the activity with action 0; for other sports the
                // message depends on the support type.
                if (sportId == SPORT_TYPE_1 || sportId == SPORT_TYPE_2 || sportId == SPORT_TYPE_3 || sportId == SPORT_TYPE_4 || sportId == SPORT_TYPE_5 || sportId == SPORT_TYPE_6) {
                    startSportOutdoor(0);
                } else {
                    if (AppCommon.watchSupportSportType == 2 || AppCommon.watchSupportSportType == 3) {
                        ToastUtils.showToast(getString(R.string.DisconnectedAgain));
                    } else {
                        ToastUtils.showToast(getString(R.string.unsupport_sport));
                    }
                }
            }
        }
    }

    /**
     * Sets the title from the current sport id and writes it into the header and into the "today"
     * line of the panel chosen by isOutdoor.
     */
    private void initUI() {
        title = SportUtils.getInstance().getSportName(WatchApplication.getmContext(), sportId);
        layoutDataBinding.tvTitle.setText(title);
        if (isOutdoor) {
            layoutDataBinding.tvToday.setText(getString(R.string.Today) + " " + title);
        } else {
            layoutDataBinding.tvIndoorToday.setText(getString(R.string.Today) + " " + title);
        }
    }

    /**
     * Looks up the display rules for the sport at index sportId - 1, so id 3 reads entry 2 and
     * needs at least three entries. The int parameter isOutdoor shadows the field; the field
     * chooses the target TextView.
     */
    private void setDistanceCalorie(int totalDistance, int totalCalorie, int isOutdoor) {
        List<ShowSportData> showSportData = SportUtils.getInstance().getShowSportData(WatchApplication.getmContext(), sportId, isOutdoor);
        // Ids between 2000 and 5000 pass only for the outdoor data set, and an id larger than the
        // list size writes nothing.
        if ((sportId < 2000 || sportId > 5000 || isOutdoor == 1) && showSportData != null && sportId <= showSportData.size()) {
            if (sportId > 0) {
                // Distance wins when an entry allows both; an entry with neither flag leaves the
                // text unchanged.
                if (showSportData.get(sportId - 1).isDistance()) {
                    if (this.isOutdoor) {
                        setDistance(totalDistance, layoutDataBinding.tvDistance);
                    } else {
                        setDistance(totalDistance, layoutDataBinding.tvIndoorCalorie);
                    }
                } else if (showSportData.get(sportId - 1).isCalorie()) {
                    if (this.isOutdoor) {
                        setCalorie(totalCalorie, layoutDataBinding.tvDistance);
                    } else {
                        setCalorie(totalCalorie, layoutDataBinding.tvIndoorCalorie);
                    }
                }
            }
        }
    }

    /**
     * The stored distance is divided by 100 and then by 1000 to get kilometres, and the result
     * keeps only two decimals: 123456 gives 1.23456, shown as 1.23 plus the unit.
     */
    private void setDistance(float totalDistance, TextView tv) {
        Log.e(TAG, "获取到的距离:" + totalDistance);
        String unit;
        String str;
        if (mUint == 0) {
            unit = getString(R.string.Kilometer);
            // Truncates rather than rounds: digits past the second decimal are cut off, and a
            // single decimal digit is padded, so 250000 gives 2.5 and shows 2.50.
            String[] split = BigDecimal.valueOf(totalDistance / 100d / 1000d).toPlainString().split("\\.");
            if (split[1].length() >= 2) {
                str = split[0] + "." + split[1].substring(0, 2);
            } else {
                str = split[0] + "." + split[1] + "0";
            }
        } else {
            unit = getString(R.string.Mile);
            // The mile value uses the float factor 0.621, so 250000 gives about 1.55 miles.
            // Plain notation is used, so very small values split at their decimal point too.
            String[] split = BigDecimal.valueOf((totalDistance / 100d / 1000d) * 0.621f).toPlainString().split("\\.");
            if (split[1].length() >= 2) {
                str = split[0] + "." + split[1].substring(0, 2);
            } else {
                str = split[0] + "." + split[1] + "0";
            }
        }
        str = str + unit;
        SpannableString spannableString = new SpannableString(str);
        //文本颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), str.indexOf(unit), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文本字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), str.indexOf(unit), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    private void setCalorie(int totalCalorie, TextView tv) {
        String unit = getString(R.string.Kilocalorie);
        // Integer division drops the remainder: 2500 shows 2 and 999 shows 0, each followed by the
        // kilocalorie unit.
        String str = (totalCalorie / 1000) + unit;
        SpannableString spannableString = new SpannableString(str);
        //文本颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), str.indexOf(unit), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文本字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), str.indexOf(unit), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Checks only the GPS provider, so location from the network provider alone counts as GPS off.
     */
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) WatchApplication.getmContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Any exception during setup is logged and swallowed, and mGoogleMap then stays null, which
     * the location listener checks before drawing.
     */
    private void initGoogleMap() {
        try {
            Bundle savedInstanceState = new Bundle();
            // The MapView needs onCreate before getMapAsync; it is given a fresh, empty Bundle.
            layoutDataBinding.gMap.onCreate(savedInstanceState);
            //初始化谷歌地图
            MapsInitializer.initialize(WatchApplication.getmContext());
            layoutDataBinding.gMap.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull GoogleMap googleMap) {

                    Log.e(TAG, "googleMap Ready");
                    // Set only once the map is ready; until then location fixes are ignored.
                    mGoogleMap = googleMap;
                    //缩放控件是否显示
                    mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
                    //是否允许用户手势滚动地图
                    mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
                    //是否允许用户手势缩放地图
                    mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);
                    //设置地图类型
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    //定位按钮
                    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    // With gestures and toolbar off, the map is a fixed preview that moves only
                    // through code.
                    mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                    mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
                    mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
                    //获取最大缩放级别
                    float max = mGoogleMap.getMaxZoomLevel();
                    // Zooms out five levels from the maximum, so a maximum of 21 gives 16, the
                    // same zoom the location listener uses.
                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(max - 5));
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

    @Override
    public void onStart() {
        super.onStart();
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onStart();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from an activity started with sportId + 2000 reloads the totals, whatever the
        // result code.
        if (requestCode == (sportId + 2000)) {
            outdoorSportFragmentModel.getUserInfo(UIDataProvider.getUserId(), sportId);
        }
        if (requestCode == 101 && resultCode == 102) {
            LogUtils.e(TAG, "走了这里");
            outdoorSportFragmentModel.getUserInfo(UIDataProvider.getUserId(), sportId);
            outdoorSportFragmentModel.getSportList();
        }
    }

    @Override
    public void setTitle() {
        super.setTitle();
    }

    /**
     * The map lifecycle ends and location updates stop before the superclass teardown; the model
     * reference is dropped.
     */
    @Override
    public void onDestroy() {
        if (sportTabAdapter != null) {
            sportTabAdapter.onDestroy();
        }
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
     * True when the next marker should also move the camera; setMapView sets it when the map
     * becomes visible, and addMapUi clears it when permission is missing.
     */
    boolean isFirstLocation = true;

    /**
     * Handles fixes from UIGoogleLocation. A fix with error code 0 is drawn only once both the
     * helper and the map exist; a null result is only logged.
     */
    private final LocationResultListener mLocationResultListener = new LocationResultListener() {
        @Override
        public void locationResult(LocationResult result) {
            if (result != null) {
                if (result.getErrorCode() == 0) {
                    //定位成功
                    // A fix that comes before the map is ready is skipped, so updates go on
                    // until a later fix can be drawn.
                    if (uiGoogleLocation != null && mGoogleMap != null) {
                        //定位成功 停止定位
                        uiGoogleLocation.stopGoogleLocation();

                        LogUtils.e(TAG, "谷歌定位回调  ");
                        // The fix is converted with GpsUtils.transformFromWGSToGCJ before it is
                        // placed, so the marker and camera use the converted coordinates.
                        LatLng wgs84_to_gcj02 = GpsUtils.transformFromWGSToGCJ(new LatLng(result.getLatitude(), result.getLongitude()));
                        // An existing marker is moved and the camera follows at zoom 16. A first
                        // marker moves the camera only when isFirstLocation is set, and then
                        // clears the flag.
                        if (marker != null) {
                            marker.setPosition(wgs84_to_gcj02);
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(wgs84_to_gcj02, 16f));
                        } else {
                            MarkerOptions markerOptions = new MarkerOptions().position(wgs84_to_gcj02).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_point));
                            if (mGoogleMap != null) {
                                marker = mGoogleMap.addMarker(markerOptions);
                                if(isFirstLocation){
                                    isFirstLocation = false;
                                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(wgs84_to_gcj02, 16f));
                                }
                            }
                        }
                    }
                }
            } else {
                LogUtils.e(TAG, "定位失败。。。");
            }
        }
    };

}
