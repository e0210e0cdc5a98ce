/*
 * Drives the settings screen for the bound watch. It shows the watch picture, battery, firmware
 * and AGPS info, decides which settings rows are visible from the watch's feature JSON or its
 * model name, and turns taps into watch commands or detail pages. Nearly every tap first calls
 * DeviceFragmentModel.getConnectStatus(id). The reply comes back on connectMutable as a
 * MainDeviceConnectStatus whose type is the id of that request, and the dispatcher in initView
 * runs the tapped action only while the watch is connected. Watch replies arrive as string-keyed
 * LiveEventBus events and as the model's LiveData, all registered in initView against the
 * fragment's lifecycle. Shared fields hold the user's body data, the feature JSON, the last
 * combined status and the ids of the three built-in dials loaded over HTTP; unbinding or deleting
 * the device resets them and wipes SharedUtils except for a fixed set of account keys.
 */
package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03WatchParam;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.net.HttpStatusParse;
import com.net.been.InnerDialInfo;
import com.net.been.WatchIdInfo;
import com.net.request_api.GetWatchIdRequest;
import com.net.request_api.InnerDialRequest;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.utils.BluePermissionUtils;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.been.DeviceFunction;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.been.WatchStatusSw;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.dailog.UnbindDialog;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.ui.BookListActivity;
import com.pelrorel.watch_app.ui.CustomCameraActivity;
import com.pelrorel.watch_app.ui.DevicePassActivity;
import com.pelrorel.watch_app.ui.G03HabitActivity;
import com.pelrorel.watch_app.ui.HabitActivity;
import com.pelrorel.watch_app.ui.LanguageActivity;
import com.pelrorel.watch_app.ui.MenuSetActivity;
import com.pelrorel.watch_app.ui.MusicActivity;
import com.pelrorel.watch_app.ui.PressureDetectionActivity;
import com.pelrorel.watch_app.ui.RemindActivity;
import com.pelrorel.watch_app.ui.ScanDeviceActivity;
import com.pelrorel.watch_app.ui.SearchWatchActivity;
import com.pelrorel.watch_app.ui.SosContactActivity;
import com.pelrorel.watch_app.ui.VibrateModeActivity;
import com.pelrorel.watch_app.ui.WeatherActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.CreateE03Param;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings page for the current watch. layoutDataBinding is inherited from BaseFragment and is
 * inflated from the layout that layoutId returns. The fragment is the click listener for every
 * row, and onClick splits the rows into four that act locally and the rest, which go through the
 * model's connection check.
 */
public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    /**
     * Created in initView through ViewModelProvider, so the same instance survives a configuration
     * change. While it is still null, initView registers its one-time observers, so a non-null
     * value also means those observers exist. Every switch listener and updateUI checks it for
     * null before asking for the connection status.
     */
    private DeviceFragmentModel deviceFragmentModel;
    /**
     * Last combined watch status parsed from get_watch_status_info. The watch_status_param handler
     * patches its do-not-disturb and raise-to-wake fields so that it stays in step with the watch.
     * It is serialized with Gson for the vibration and pressure pages and edited by the
     * press_switch branch. It is null until the first status reply arrives.
     */
    private Combination mBleCombination;
    /**
     * Lookup table rebuilt by initWatchInfo. Each server WatchInfo is stored twice, once under its
     * code and once under its name, so setDeviceImage can match either a 6-character address
     * prefix or a model name in the same map.
     */
    private Map<String, WatchIdInfo.WatchInfo> mWatchInfoMap;
    /**
     * Ids of the built-in dials for the universe, classic and mountain slots, taken from getSort()
     * of the sorted server list. -1 means the slot holds no dial, and the matching setXxxDial call
     * then does nothing. All three go back to -1 when the device is unbound or deleted.
     */
    int universeId = -1;
    int classicId = -1;
    int mountainId = -1;
    /**
     * Start time, in milliseconds from Calendar, of the current 30-second window of toScan's scan
     * throttle.
     */
    long clickTime;
    /**
     * Dial id last confirmed by the watch. It starts at 0 and returns to 0 on unbind or delete. It
     * changes only when set_system_dial reports resultCode 0, and then takes the value of
     * tempDial.
     */
    private int currentDial;
    /**
     * Id of the dial change in flight. It is copied into currentDial only on a successful reply
     * and is -1 until a dial is first tapped.
     */
    private int tempDial = -1;
    /**
     * Serial number that setUI compares with the incoming Person; unbinding or deleting the device
     * sets it back to null.
     */
    private String lastSno;
    /**
     * Address of the bound watch, copied from the Person record and passed to
     * DeviceListUtils.deleteDevice when the device is removed.
     */
    private String deviceAddress;
    private UnbindDialog unbindDialog;
    private UnbindDialog deleteDialog;
    /**
     * Passed to VibrateModeActivity under the key vId. It is 0 until setUI reads the feature
     * flags, then 30 or 53 depending on which vibration flag the watch reports.
     */
    private int mVibrationId = 0;
    /**
     * Body data for the person record sent when the wear hand changes. These defaults apply until
     * a Person arrives through saveDeviceId or personMutable. The wear handler also substitutes
     * its own defaults when a value is zero or negative, or when the birthday is empty.
     */
    private float uHigh = 170;
    private float uWeight = 60 * 1000;
    private int uSex = 1;
    private String uBirthday = "1996-08";
    /**
     * Feature JSON of the bound watch, parsed into EABleFeatures by setUI and by the press_switch
     * branch. When it is empty, the pressure switch is sent through the combined-status command
     * instead of the dedicated stress command.
     */
    private String featureInfo;
    private boolean isUnbind;
    /**
     * True while a dial change is waiting for set_system_dial. While it is set, another dial tap
     * only shows a hint. It is cleared by the reply, by a disconnect, by setDial when the watch is
     * not connected and by onDestroyView.
     */
    private boolean isSetDial;
    /**
     * Set to true by GoogleLocationResult for error codes 4 and 5. Nothing in this class sets it
     * back to false.
     */
    private boolean isSwitch;

    /**
     * Permissions addDevice and toScan require before scanning: both location permissions and the
     * camera. PermissionUtils.hasPermissions checks all three together.
     */
    private final String[] permissionList = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.CAMERA"
    };

    /**
     * Holds only the camera permission for goTakePage. addPermissionList clears and refills it on
     * each call, so it never grows.
     */
    private List<String> mPermissionList;
    /**
     * Number of scans started in the current throttle window; see toScan for how it counts and
     * resets.
     */
    int clickButton;
    /**
     * Server watch list, parsed once from the device_info preference. Once it is non-null it is
     * not read again, so a later write to device_info (for example from setDefaultDial) reaches
     * this fragment only after it is re-created.
     */
    private List<WatchIdInfo.WatchInfo> mMWatchInfos;

    @Override
    public int layoutId() {
        return R.layout.fragment_current_device;
    }

    /**
     * Picks the habit page from the cached watch_name, compared ignoring case. Two of the listed
     * names open HabitActivity; every other name, listed or not, opens G03HabitActivity. Like most
     * page openers here, it passes the activity when attached and the application context
     * otherwise.
     */
    public void goHabitPage() {
        String watchName = SharedUtils.getString("watch_name");
        if ("APEX G01".equalsIgnoreCase(watchName) || "iTouch Flex".equalsIgnoreCase(watchName)) {
            new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), HabitActivity.class);
        } else if ("APEX G03".equalsIgnoreCase(watchName)
                || "APEX G03A".equalsIgnoreCase(watchName)
                || "APEX G07".equalsIgnoreCase(watchName)
                || "Ranger Smart".equalsIgnoreCase(watchName)
                || "Wanderer Smart".equalsIgnoreCase(watchName)
                || "G03A".equalsIgnoreCase(watchName)) {
            new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), G03HabitActivity.class);
        } else {
            new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), G03HabitActivity.class);

        }
    }

    //开启自动体温监测 API
    public void setBodyCheck() {
        // Gson turns the info object into JSON and UiSendDeviceOrder sends it to the watch. The
        // interval is the literal 2 and the switch value is 1. Nothing here reads the setting
        // back.
        EABleTemplateCheckInfo info = new EABleTemplateCheckInfo();
        info.setIntervalTime(2);
        info.setSw(1);
        UiSendDeviceOrder.setBodyTempCheckInfo(new Gson().toJson(info));
    }

    //开启自动环境温度监测API
    public void setEnvCheck() {
        // Same request shape as setBodyCheck (interval 2, switch 1), sent through the
        // environment-temperature order instead.
        EABleTemplateCheckInfo info = new EABleTemplateCheckInfo();
        info.setIntervalTime(2);
        info.setSw(1);
        UiSendDeviceOrder.setEnvTempCheckInfo(new Gson().toJson(info));
    }

    /**
     * Builds the confirmation dialog once and then reuses it. On submit the watch family decides
     * the path: non-E03 watches unbind through the model and report on the unbind event, and E03
     * watches (per BlueToothInfoUtils.isE03Watch on the cached watch_name) reset through the model
     * and report on e03ResetMutable.
     */
    public void unbindDevice() {
        if (unbindDialog == null) {
            unbindDialog = new UnbindDialog(getActivity() == null ? WatchApplication.getmContext() : getActivity(), "flag_unbind_device");
            unbindDialog.setSubmitInterface(new UnbindDialog.SubmitInterface() {
                @Override
                public void submit() {
                    if (!(new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name")))) {
                        Log.e(TAG, "开始解绑设备");
                        deviceFragmentModel.unbindDevice();
                    } else {
                        deviceFragmentModel.resetE03();
                    }
                }
            });
        }
        unbindDialog.show();
    }

    public void deleteDevice() {
        if (deleteDialog == null) {
            // Built once with the delete flag and reused on later calls. onDestroy releases it and
            // sets it to null, so a later delete builds a new one.
            deleteDialog = new UnbindDialog(getActivity() == null ? WatchApplication.getmContext() : getActivity(), "flag_delete_device");
            deleteDialog.setSubmitInterface(new UnbindDialog.SubmitInterface() {
                @Override
                public void submit() {
                    Log.e(TAG, "删除设备");
                    // Removes the device locally without any watch command. setDisconnectView
                    // shows the delete row, and setConnectView hides it. Find-phone is stopped and
                    // the provider's device record is cleared before the preference wipe below.
                    UiSendDeviceOrder.closeFindPhone();
                    UIDataProvider.deleteDevice();
                    isUnbind = true;
                    lastSno = null;
                    // Dial bookkeeping goes back to its start values, so a newly bound watch
                    // cannot match a stale currentDial or slot id.
                    currentDial = 0;
                    universeId = -1;
                    classicId = -1;
                    mountainId = -1;
                    // watchSupportSportType is global state in AppCommon and returns to 0 together
                    // with the device.
                    AppCommon.watchSupportSportType = 0;
                    // The screen switches to the add-device card immediately, before the
                    // preference work runs.
                    layoutDataBinding.addDeviceLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.deviceInfo.setVisibility(View.GONE);
                    // The keys to keep are read before clearAllData, because the clear would lose
                    // them. The order (read, clear, write back) is required. An empty value is not
                    // written back, so that key stays absent after the wipe.
                    long login_time = SharedUtils.getLong("login_time");
                    String userName = SharedUtils.getString("user_name");
                    String deviceInfo = SharedUtils.getString("device_info");
                    String sport = SharedUtils.getString("fixed_sport");
                    // This local named deviceAddress hides the field of the same name. That is why
                    // the field is reached below as CurrentDeviceFragment.this.deviceAddress,
                    // while this local only decides whether a device list is written back.
                    String deviceAddress = SharedUtils.getString("device_list");
                    String token = SharedUtils.getString("token");
                    String uId = SharedUtils.getString("user_id");
                    int agreement = SharedUtils.getInteger("consent_service");
                    SharedUtils.clearAllData();
                    // isFirst and agree_user_privacy are written back with fixed values, not
                    // copied from the old data.
                    SharedUtils.cacheBoolean("isFirst", false);
                    SharedUtils.cacheLong("login_time", login_time);
                    SharedUtils.cacheBoolean("agree_user_privacy", true);

                    if (!TextUtils.isEmpty(deviceInfo) && !"".equalsIgnoreCase(deviceInfo)) {
                        SharedUtils.cacheString("device_info", deviceInfo);
                    }
                    if (!TextUtils.isEmpty(userName)) {
                        SharedUtils.cacheString("user_name", userName);
                    }
                    if (!TextUtils.isEmpty(sport)) {
                        SharedUtils.cacheString("fixed_sport", sport);
                    }
                    if (!TextUtils.isEmpty(token)) {
                        SharedUtils.cacheString("token", token);
                    }
                    if (!TextUtils.isEmpty(uId)) {
                        SharedUtils.cacheString("user_id", uId);
                    }
                    // consent_service is written back unconditionally, with whatever
                    // SharedUtils.getInteger returned before the clear.
                    SharedUtils.cacheInteger("consent_service", agreement);
                    if (!TextUtils.isEmpty(deviceAddress)) {
                        SharedUtils.cacheString("device_list", deviceAddress);
                        // The device-list entry is removed only when a list was stored. The serial
                        // is read from the on-screen text, so watchSerial must still show the
                        // removed watch at this point; the user id is read again after being
                        // written back.
                        DeviceListUtils.deleteDevice(CurrentDeviceFragment.this.deviceAddress, layoutDataBinding.watchSerial.getText().toString(), SharedUtils.getString("user_id"));
                    }
                }
            });
        }
        deleteDialog.show();
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        // getView() being null means the view is not created yet or has been torn down. All three
        // branches only write logs; nothing on the screen is refreshed on resume.
        if (isDetached() || isRemoving() || getView() == null) {
            Log.e(TAG, "onResume状态,当前fragment正在销毁,不在渲染数据到页面");
            EABleFileUtils.getEaBleFileUtils().saveLog("onResume状态,当前fragment正在销毁,不在渲染数据到页面");
        } else {
            if (isHidden()) {
                Log.e(TAG, "当前fragment处于非显示状态");
                EABleFileUtils.getEaBleFileUtils().saveLog("当前fragment处于非显示状态");
            } else {
                EABleFileUtils.getEaBleFileUtils().saveLog("设备页面 onResume");
            }
        }
    }

    /*
     * 设备是否解绑
     */
    /*
     * 当前表盘
     */
    /*
     * 设备MAC地址
     */
    /*
     * 特征信息
     */
    /*
     * 是否设置表盘
     */
    /*
     * 手表组合信息
     */
    /*
     * 震动模式ID
     */
    /*
     * 用户性别
     */
    /*
     * 用户体重
     */
    /*
     * 用户身高
     */
    /*
     * 用户生日
     */

    @Override
    public void initView() {
        // The three observers below are registered on every initView call. The rest are registered
        // only while deviceFragmentModel is still null, so they are added once per fragment
        // instance. The method ends by styling the rows, asking for a refresh through updateUI and
        // wiring the click listeners.
        Log.e(TAG, "初始化设备页面视图");

        // A function-list reply triggers a full refresh: updateUI asks for the connection status
        // with request code 1, and the dispatcher then redraws the connection state and queries
        // the Person again.
        LiveEventBus.get("get_function_list", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到44协议回调");
                updateUI();
            }
        });
        // Each event reports one switch. Code 0 updates the do-not-disturb text and code 1 updates
        // the raise-to-wake switch; sw above 0 reads as on. Any other code, and a null event, is
        // ignored.
        LiveEventBus.get("watch_status_param", WatchStatusSw.class).observe(this, new Observer<WatchStatusSw>() {
            @Override
            public void onChanged(WatchStatusSw watchStatusSw) {
                if (watchStatusSw != null) {
                    if (watchStatusSw.code == 0) { //勿扰打开和关闭
                        if (layoutDataBinding != null && layoutDataBinding.disturbSwitch != null) {
                            layoutDataBinding.disturbSwitch.setText(watchStatusSw.sw > 0 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                            if (mBleCombination != null) {
                                mBleCombination.setNot_disturb_sw(watchStatusSw.sw);
                            }
                        }
                    } else if (watchStatusSw.code == 1) { //抬手亮屏
                        if (layoutDataBinding != null && layoutDataBinding.turnSwitch != null) {
                            // The listener is removed before setChecked because setChecked fires
                            // OnCheckedChangeListener, and RaiseListener would then send the same
                            // value straight back to the watch. A new RaiseListener is attached
                            // once the switch holds the reported state.
                            layoutDataBinding.turnSwitch.setOnCheckedChangeListener(null);
                            layoutDataBinding.turnSwitch.setChecked(watchStatusSw.sw > 0);
                            layoutDataBinding.turnSwitch.setOnCheckedChangeListener(new RaiseListener());
                            // The cached combination is updated too, so the next Gson copy passed
                            // to the vibration or pressure page carries the value the watch just
                            // reported.
                            if (mBleCombination != null) {
                                mBleCombination.setGestures_sw(watchStatusSw.sw);
                            }
                        }
                    }
                }
            }
        });
        // When an AGPS update completes, the watch info is queried again so that the AGPS time row
        // can be refreshed from the new get_watch_info reply.
        LiveEventBus.get("agps_complete", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (deviceFragmentModel != null) {
                    deviceFragmentModel.queryWatchInfo();
                }
            }
        });

        if (deviceFragmentModel == null) {
            // ViewModelProvider scoped to this fragment hands back the same model after a
            // configuration change, so requests in flight are not lost on rotation.
            deviceFragmentModel = new ViewModelProvider(this).get(DeviceFragmentModel.class);
            // resultCode 0 means the watch accepted the unbind and -2 means it was disconnected.
            // Both return early. Any other code, or a null event, falls through to the
            // delete-failed toast at the end.
            LiveEventBus.get("unbind", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    if (uiOrderInfo != null) {
                        if (uiOrderInfo.resultCode == 0) {
                            // Same keep-and-restore sequence as deleteDevice: read the kept keys,
                            // clear everything, write back the non-empty ones. Here the user id
                            // for DeviceListUtils is the value read before the clear, and the
                            // add-device card is not switched on directly in this handler.
                            long login_time = SharedUtils.getLong("login_time");
                            String userName = SharedUtils.getString("user_name");
                            String device_info = SharedUtils.getString("device_info");
                            String fixed_sport = SharedUtils.getString("fixed_sport");
                            String device_list = SharedUtils.getString("device_list");
                            String token = SharedUtils.getString("token");
                            String id = SharedUtils.getString("user_id");
                            int sync = SharedUtils.getInteger("consent_service");
                            SharedUtils.clearAllData();
                            SharedUtils.cacheBoolean("isFirst", false);
                            SharedUtils.cacheLong("login_time", login_time);
                            SharedUtils.cacheBoolean("agree_user_privacy", true);
                            if (!TextUtils.isEmpty(device_info) && !"".equalsIgnoreCase(device_info)) {
                                SharedUtils.cacheString("device_info", device_info);
                            }
                            if (!TextUtils.isEmpty(userName)) {
                                SharedUtils.cacheString("user_name", userName);
                            }
                            if (!TextUtils.isEmpty(fixed_sport)) {
                                SharedUtils.cacheString("fixed_sport", fixed_sport);
                            }
                            if (!TextUtils.isEmpty(token)) {
                                SharedUtils.cacheString("token", token);
                            }
                            if (!TextUtils.isEmpty(id)) {
                                SharedUtils.cacheString("user_id", id);
                            }
                            SharedUtils.cacheInteger("consent_service", sync);
                            if (!TextUtils.isEmpty(device_list)) {
                                SharedUtils.cacheString("device_list", device_list);
                                DeviceListUtils.deleteDevice(deviceAddress, layoutDataBinding.watchSerial.getText().toString(), id);
                            }
                            UiSendDeviceOrder.closeFindPhone();
                            Log.e(TAG, "解绑设备");
                            isUnbind = true;
                            lastSno = null;
                            currentDial = 0;
                            universeId = -1;
                            classicId = -1;
                            mountainId = -1;
                            AppCommon.watchSupportSportType = 0;
                            UIDataProvider.deleteDevice();
                            // Returning here keeps the delete-failed toast below from showing
                            // after a successful unbind.
                            return;
                        } else if (uiOrderInfo.resultCode == -2) {
                            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                            return;
                        }
                    }
                    showToast(getString(com.common.lib.R.string.DeleteFail));
                }
            });
            LiveEventBus.get("find_device", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                }
            });
            // Needs resultCode 0 and a non-empty mess; anything else only writes a log line. The
            // JSON is mapped onto Combination by fastjson. A null result skips the update without
            // any log.
            LiveEventBus.get("get_watch_status_info", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                        Combination combination = JSONObject.parseObject(uiOrderInfo.mess, Combination.class);
                        if (combination != null) {
                            // The parsed status replaces the cached combination as a whole, so the
                            // later edits by watch_status_param and press_switch start from the
                            // watch's latest full state.
                            mBleCombination = combination;
                            // Any non-zero switch value reads as on. initTurnUI and initWearUI
                            // remove their listeners before setting the controls, and setViewClick
                            // at the end of this block attaches them again after the controls hold
                            // the watch's values.
                            initPressureUI(combination.getAuto_pressure_sw() != 0);
                            initTurnUI(combination.getGestures_sw() != 0);
                            initVibrationModeUI(combination.getE_vibrate_intensity());
                            initWearUI(combination.getE_hand_info());
                            layoutDataBinding.rateSwitch.setText(combination.getAuto_check_hr_sw() > 0 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                            layoutDataBinding.disturbSwitch.setText(combination.getNot_disturb_sw() > 0 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                            // Sedentary values 0 and 10 show off and 1 and 11 show on. Any other
                            // value leaves the previous text.
                            if (combination.getAuto_sedentariness_sw() == 0 || combination.getAuto_sedentariness_sw() == 10) {
                                layoutDataBinding.sitTxt.setText(getString(com.common.lib.R.string.Shut));
                            } else if (combination.getAuto_sedentariness_sw() == 1 || combination.getAuto_sedentariness_sw() == 11) {
                                layoutDataBinding.sitTxt.setText(getString(com.common.lib.R.string.Open));
                            }

                            // Battery percentage as reported. The text gets a % suffix, and
                            // setBatterIcon picks one of five icons for the same value, so 50
                            // shows 50% with the middle icon.
                            int bat_level = combination.getBat_level();
                            Log.e(TAG, "电池电量:" + bat_level);
                            layoutDataBinding.batterStatus.setText(bat_level + "%");
                            setBatterIcon(bat_level);
                            layoutDataBinding.batterStatus.setVisibility(View.VISIBLE);
                            setViewClick();
                        }
                    } else {
                        Log.e(TAG, "组合信息结果不存在");
                    }
                }
            });
            // Refreshes only the pressure row text, from the stress setting's sw field: 0 is off
            // and any other value is on. The pressSwitch control itself is not changed.
            LiveEventBus.get("get_pressure", UiOrderInfo.class).observe(this, uiOrderInfo -> {
                LogUtils.e(TAG, "获取压力检测:" + uiOrderInfo.toString());
                if (uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    EABleAutoStressDetection eaBleAutoStressDetection = JSONObject.parseObject(uiOrderInfo.mess, EABleAutoStressDetection.class);
                    if (eaBleAutoStressDetection != null) {
                        initPressureUI(eaBleAutoStressDetection.getSw() != 0);
                    }
                }
            });

            LiveEventBus.get("get_watch_info", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                        EABleWatchInfo eaBleWatchInfo = JSONObject.parseObject(uiOrderInfo.mess, EABleWatchInfo.class);
                        if (eaBleWatchInfo != null) {

                            // A custom firmware version string wins when present and is shown
                            // without being cached. Otherwise the raw version is cached under
                            // firmware_version and shown cut before its first T, so 1.2.3T45 shows
                            // 1.2.3 and a version without T shows as is.
                            String custom_firmware_version = eaBleWatchInfo.getCustom_firmware_version();
                            if (!TextUtils.isEmpty(custom_firmware_version) && !"".equalsIgnoreCase(custom_firmware_version)) {
                                layoutDataBinding.versionDescription.setText(custom_firmware_version);
                            } else {
                                String firmware_version = eaBleWatchInfo.getFirmwareVersion();
                                SharedUtils.cacheString("firmware_version", firmware_version);
                                if (firmware_version.contains("T")) {
                                    firmware_version = firmware_version.substring(0, firmware_version.indexOf("T"));
                                }
                                layoutDataBinding.versionDescription.setText(firmware_version);
                            }

                            Log.e(TAG, "AGPS更新时间:" + eaBleWatchInfo.getAgps_update_timestamp());
                            // A timestamp of 0 means there is no AGPS data, and the row shows ---.
                            // Otherwise the value is taken as seconds and multiplied by 1000L,
                            // which makes the product a long before Calendar reads it as
                            // milliseconds.
                            if (eaBleWatchInfo.getAgps_update_timestamp() != 0) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(eaBleWatchInfo.getAgps_update_timestamp() * 1000L);
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                int minute = calendar.get(Calendar.MINUTE);
                                //检测到中文，显示中文版
                                if (LanguageUtils.isChinese()) {
                                    // Every field below 10 gets a leading zero, so month 3 and
                                    // minute 7 print as 03 and 07. The hour comes from HOUR_OF_DAY
                                    // and is therefore on the 24-hour clock in both layouts.
                                    layoutDataBinding.versionGps.setText(year + "-" + ((month < 10) ? "0" + month : month) + "-" + ((day < 10) ? "0" + day : day) + " " + ((hour < 10) ? "0" + hour : hour) + ":" + ((minute < 10) ? "0" + minute : minute));
                                    //非中文显示非中文版
                                } else {
                                    layoutDataBinding.versionGps.setText(((day < 10) ? "0" + day : day) + "-" + ((month < 10) ? "0" + month : month) + "-" + year + " " + ((hour < 10) ? "0" + hour : hour) + ":" + ((minute < 10) ? "0" + minute : minute));
                                }
                            } else {
                                layoutDataBinding.versionGps.setText("---");
                            }
                        }
                    }
                }
            });

            // These reply observers only log the raw UiOrderInfo and change nothing on screen.
            // They call uiOrderInfo.toString() without a null check.
            LiveEventBus.get("auto_stress_monitor", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "压力了检测:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("raise_hand_bright_screen", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "抬手亮屏:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("vibrate_mode", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "id=53震动模式:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("set_combination_stress", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "组合设置压力:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("set_combination", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "id=30震动模式:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("set_combination_stress", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "组合设置自动压力检测");
                }
            });


            // Fires after the model has stored the server watch id. Only a Person with a positive
            // uDeviceId is used. Its body data and feature JSON are copied into the fields, then
            // the built-in dials for that id are requested, which is the same request
            // setDefaultDial makes when the id is already known.
            deviceFragmentModel.saveDeviceId.observe(this, new Observer<Person>() {
                @Override
                public void onChanged(Person person) {
                    if (person != null && person.uDeviceId > 0) {
                        deviceAddress = person.uDeviceAddress;
                        uBirthday = person.uBirthday;
                        uWeight = person.uWeight;
                        uHigh = person.uHigh;
                        uSex = person.uSex;
                        featureInfo = person.feature_info;
                        // The request is tagged with this fragment, so EasyHttp.cancel in
                        // onDestroy also drops it if it is still pending.
                        InnerDialRequest request = new InnerDialRequest();
                        request.setModelCustomerMappingId(person.uDeviceId);
                        EasyHttp.get(CurrentDeviceFragment.this)
                                .tag(CurrentDeviceFragment.this)
                                .api(request)
                                .request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String s) {
                                        try {
                                            if (!TextUtils.isEmpty(s)) {
                                                InnerDialInfo dialInfo = JSONObject.parseObject(s, InnerDialInfo.class);
                                                if (dialInfo != null) {
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    // parseHttpStatus returning 0 is treated as success.
                                                    // Any other status, an unparsable body or an empty
                                                    // list hides the whole built-in dial row.
                                                    if (parse.parseHttpStatus(dialInfo.getStatus()) == 0) {
                                                        List<InnerDialInfo.InnerDial> dialList = dialInfo.getData();
                                                        Log.e(TAG, "系统表盘信息:" + JSONObject.toJSONString(dialList));
                                                        if (dialList != null && !dialList.isEmpty()) {
                                                            // Collections.sort uses InnerDial's own ordering.
                                                            // The first three entries fill the universe, classic
                                                            // and mountain slots in that order, and each slot's
                                                            // id is the entry's sort value, not its list
                                                            // position.
                                                            Collections.sort(dialList);
                                                            layoutDataBinding.systemDial.setVisibility(View.VISIBLE);
                                                            // Three or more dials fill all slots, and dials past
                                                            // the third are not shown. With two dials the
                                                            // mountain slot is hidden, and with one dial the
                                                            // classic slot is hidden too. Here INVISIBLE keeps
                                                            // their space in the layout, while setDefaultDial
                                                            // uses GONE for the same case.
                                                            if (dialList.size() >= 3) {
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(0).getImage()).into(layoutDataBinding.universe);
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(1).getImage()).into(layoutDataBinding.classic);
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(2).getImage()).into(layoutDataBinding.mountain);
                                                                universeId = dialList.get(0).getSort();
                                                                classicId = dialList.get(1).getSort();
                                                                mountainId = dialList.get(2).getSort();
                                                                Log.e(TAG, "获取到的表盘ID:" + universeId + "," + classicId + "," + mountainId);
                                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                                                layoutDataBinding.mountainLayout.setVisibility(View.VISIBLE);
                                                            } else if (dialList.size() == 2) {
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(0).getImage()).into(layoutDataBinding.universe);
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(1).getImage()).into(layoutDataBinding.classic);
                                                                universeId = dialList.get(0).getSort();
                                                                classicId = dialList.get(1).getSort();
                                                                layoutDataBinding.mountainLayout.setVisibility(View.INVISIBLE);
                                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                                            } else {
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(0).getImage()).into(layoutDataBinding.universe);
                                                                universeId = dialList.get(0).getSort();
                                                                layoutDataBinding.classicLayout.setVisibility(View.INVISIBLE);
                                                                layoutDataBinding.mountainLayout.setVisibility(View.INVISIBLE);
                                                            }
                                                        } else {
                                                            layoutDataBinding.systemDial.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        layoutDataBinding.systemDial.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    layoutDataBinding.systemDial.setVisibility(View.GONE);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // A parse or view error is only logged, and the dial
                                            // row keeps whatever state it had before this reply.
                                            Log.e(TAG, e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {

                                    }
                                });
                    }
                }
            });
            // Any reply ends the pending change: the flag is cleared and all three dial buttons
            // are enabled again. Only resultCode 0 moves tempDial into currentDial, so after a
            // failure the old dial still counts as current and tapping it again shows the
            // already-present hint.
            LiveEventBus.get("set_system_dial", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    isSetDial = false;
                    layoutDataBinding.mountain.setEnabled(true);
                    layoutDataBinding.classic.setEnabled(true);
                    layoutDataBinding.universe.setEnabled(true);
                    if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                        currentDial = tempDial;
                        showToast(getString(com.common.lib.R.string.ChangeSucc));
                    } else {
                        showToast(getString(com.common.lib.R.string.ChangeFail));
                    }
                }
            });
            LiveEventBus.get("wear_method", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                }
            });

            // E03 watches report a reset through this LiveData instead of the unbind event. Unlike
            // the unbind path, this handler neither wipes preferences nor resets the dial ids.
            deviceFragmentModel.e03ResetMutable.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean reset) {
                    if (reset) {
                        Log.e(TAG, "解绑设备");
                        isUnbind = true;
                        layoutDataBinding.addDeviceLayout.setVisibility(View.VISIBLE);
                        layoutDataBinding.deviceInfo.setVisibility(View.GONE);
                        UIDataProvider.deleteDevice();
                    }
                }
            });
            deviceFragmentModel.e03BatterMutable.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Negative values are skipped, so the battery row keeps its previous text and
                    // icon.
                    if (integer >= 0) {
                        layoutDataBinding.batterStatus.setText(integer + "%");
                        setBatterIcon(integer);
                        layoutDataBinding.batterStatus.setVisibility(View.VISIBLE);
                    }
                }
            });
            deviceFragmentModel.e03VersionMutable.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // An empty version string is skipped, leaving the previous version text in
                    // place.
                    if (!TextUtils.isEmpty(s)) {
                        layoutDataBinding.versionDescription.setText(s);
                    }
                }
            });

            // Answer to queryPerson, which the type-1 connection reply issues. The body fields are
            // refreshed only when a Person is present, but setUI runs either way, and with a null
            // Person it shows the add-device card and the disconnected state.
            deviceFragmentModel.personMutable.observe(this, new Observer<DeviceFunction>() {
                @Override
                public void onChanged(DeviceFunction function) {
                    if (function != null) {
                        if (function.person != null) {
                            uWeight = function.person.uWeight;
                            uSex = function.person.uSex;
                            uHigh = function.person.uHigh;
                            uBirthday = function.person.uBirthday;
                            featureInfo = function.person.feature_info;
                            deviceAddress = function.person.uDeviceAddress;
                        }
                        setUI(function.person, function.isSupportLanguageSet);

                    }
                }
            });
            // Central dispatcher for every getConnectStatus request; type is the id the request
            // was made with. The three dial ids hand the connected flag to their setters. 0 (from
            // initUIData) loads watch data when connected, and 1 (from updateUI) redraws the
            // connection state. Any other id is a tapped row and runs only while connected.
            deviceFragmentModel.connectMutable.observe(this, new Observer<MainDeviceConnectStatus>() {
                @Override
                public void onChanged(MainDeviceConnectStatus status) {
                    if (status != null) {
                        if (status.type == R.id.universe) {
                            setUniverseDial(status.status);
                        } else if (status.type == R.id.classic) {
                            setClassicDial(status.status);
                        } else if (status.type == R.id.mountain) {
                            setMountainDial(status.status);
                        } else if (status.type == 0) {
                            if (status.status) {
                                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                                if (!blueToothInfoUtils.isE03Watch(SharedUtils.getString("watch_name"))) {
                                    // When the model is missing, a plain instance is created here.
                                    // It is not obtained from ViewModelProvider, so it is not the
                                    // fragment-scoped model and has none of the observers
                                    // registered above.
                                    if (deviceFragmentModel == null) {
                                        deviceFragmentModel = new DeviceFragmentModel();
                                    }
                                    deviceFragmentModel.queryInfo();
                                    Log.e(TAG, "查询手表版本");
                                    deviceFragmentModel.queryWatchInfo();
                                } else {
                                    // The raise-to-wake key read here is the one the turn_switch
                                    // branch below writes only after a successful set, so a failed
                                    // change shows the old state again on the next refresh.
                                    layoutDataBinding.rateSwitch.setText(SharedUtils.getInteger("e03_heart_auto_check_switch") == 1 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                                    layoutDataBinding.sitTxt.setText(SharedUtils.getInteger("e03_sedentary_switch") == 1 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                                    initTurnUI(SharedUtils.getInteger("e03_turn_bright_screen_switch") == 1);
                                    layoutDataBinding.disturbSwitch.setText(SharedUtils.getInteger("e03_don_DISTURB_switch") == 1 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                                    Log.e(TAG, "查询电池电量");
                                    deviceFragmentModel.getE03Batter();
                                    Log.e(TAG, "插叙固件版本");
                                    deviceFragmentModel.getE03Version();
                                }

                            }
                        } else if (status.type == 1) { //手表是否连接
                            // Request code 1 redraws the connection state. A connected watch then
                            // triggers initUIData, which sends the code-0 request handled above.
                            setEAbleConnectState(status.status);
                            // On a disconnect a pending dial change is dropped, so the dial
                            // buttons do not stay disabled while waiting for a reply.
                            if (!status.status) {
                                isSetDial = false;
                                layoutDataBinding.mountain.setEnabled(true);
                                layoutDataBinding.classic.setEnabled(true);
                                layoutDataBinding.universe.setEnabled(true);
                            }
                            // queryPerson runs whether or not the watch is connected, so the
                            // device card is still filled for a disconnected watch.
                            deviceFragmentModel.queryPerson();
                        } else {
                            // Tapped rows need a connected watch. Otherwise only the reconnect
                            // toast shows, and an id with no branch below does nothing.
                            if (!status.status) {
                                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                                return;
                            }
                            if (status.type == R.id.more) {
                                goMoreDialPage();
                            } else if (status.type == R.id.drink_layout) {
                                goDrinkPage();
                            } else if (status.type == R.id.search_watch) {
                                findWatch();
                            } else if (status.type == R.id.rate_switch) {
                                goHeartRateMonitorPage();
                            } else if (status.type == R.id.notify_reminder) {
                                goNotifySwitchPage();
                            } else if (status.type == R.id.disturb_switch) {
                                goDisturbPage();

                            } else if (status.type == R.id.sit_txt) {
                                goSitMonitorPage();
                            } else if (status.type == R.id.press_txt) {
                                goPressMonitorPage();
                            } else if (status.type == R.id.sos) {
                                goSos();
                            } else if (status.type == R.id.device_pass) {
                                goPass();
                            } else if (status.type == R.id.alarm_setting) {
                                goReminderPage();
                            } else if (status.type == R.id.weather_switch) {
                                goWeatherPage();
                            } else if (status.type == R.id.menu_setting) {
                                goMenuPage();
                            } else if (status.type == R.id.shake_take) {
                                goTakePage();
                            } else if (status.type == R.id.book_list) {
                                goBookAddress();
                            } else if (status.type == R.id.habit_setting) {
                                goHabitPage();
                            } else if (status.type == R.id.body_check) {
                                setBodyCheck();
                            } else if (status.type == R.id.env_check) {
                                setEnvCheck();
                            } else if (status.type == R.id.music) {
                                goMusic();
                            } else if (status.type == R.id.language) {
                                goLanguage();
                            } else if (status.type == R.id.wear_switch) {
                                // The wear hand is sent as part of a full person record, so
                                // height, sex, weight and age are filled in too, each with a
                                // fallback value.
                                EABlePersonInfo person = new EABlePersonInfo();
                                // Math.round turns the float fields into whole numbers. A height
                                // or weight of zero or less falls back to 170 or 60000, the same
                                // numbers as the field defaults.
                                if (uHigh > 0) {
                                    person.setHeight(Math.round(uHigh));
                                } else {
                                    person.setHeight(170);
                                }
                                // uSex 1 maps to female, and any other value, 0 included, maps to
                                // male.
                                person.setE_sex_info(uSex == 1 ? PersonSex.female : PersonSex.male);
                                if (uWeight > 0) {
                                    person.setWeight(Math.round(uWeight));
                                } else {
                                    person.setWeight(60000);
                                }
                                String birthday = uBirthday;
                                if (TextUtils.isEmpty(birthday)) {
                                    birthday = "1996-08";
                                }
                                // Age is counted in whole years from the year-month birthday. With
                                // a birth month of 10, a current month of 5 and a 30-year gap, the
                                // age is 30 - 1 = 29. In the birth month itself nothing is
                                // subtracted. A birth year after the current year leaves the age
                                // unset, and a non-numeric part is only logged.
                                String[] array = birthday.split("-");
                                try {
                                    int year = Integer.parseInt(array[0]);
                                    int month = Integer.parseInt(array[1]);
                                    Calendar calendar = Calendar.getInstance();
                                    int currentYear = calendar.get(Calendar.YEAR);
                                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                                    if (currentYear >= year) {
                                        int age = currentYear - year;
                                        if (currentMonth < month) {
                                            age -= 1;
                                        }
                                        person.setAge(age);
                                    }
                                } catch (NumberFormatException e) {
                                    // 捕获异常：处理格式化异常
                                    e.printStackTrace();
                                    Log.e(TAG, "格式化错误");
                                }
                                // The left radio button maps to the left hand, and any other
                                // checked id, including none, maps to the right hand.
                                if (layoutDataBinding.wearSwitch.getCheckedRadioButtonId() == R.id.wear_left) {
                                    person.setE_hand_info(PersonHand.left);
                                } else {
                                    person.setE_hand_info(PersonHand.right);
                                }
                                deviceFragmentModel.setWearMode(person);
                            } else if (status.type == R.id.mode_layout) {
                                // The vibration page receives mVibrationId and the cached
                                // combination as JSON. Gson writes null as the text null when no
                                // status reply has arrived yet.
                                goVibrate(mVibrationId, new Gson().toJson(mBleCombination));
                            } else if (status.type == R.id.turn_switch) {
                                // Reads the switch's state at the moment the reply arrives, not at
                                // the moment of the tap. Non-E03 watches get 1 or 0 through
                                // setLightScreen.
                                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                                if (!blueToothInfoUtils.isE03Watch(SharedUtils.getString("watch_name"))) {
                                    deviceFragmentModel.setLightScreen(layoutDataBinding.turnSwitch.isChecked() ? 1 : 0);
                                } else {
                                    // E03 watches get their whole parameter set rebuilt by
                                    // CreateE03Param with only the raise-to-wake flag changed. The
                                    // cached e03_turn_bright_screen_switch is updated only in
                                    // success(), so the next code-0 refresh shows the watch's last
                                    // accepted value.
                                    E03WatchParam oldParam = new CreateE03Param().getE03Param(getActivity() == null ? WatchApplication.getmContext() : getActivity());
                                    oldParam.setRraisbrightScreenSwitch(layoutDataBinding.turnSwitch.isChecked());
                                    E03Manager.getE03Manager().setE03Param(oldParam, new GeneralCallback() {
                                        @Override
                                        public void success() {
                                            Log.e(TAG, "参数设置成功");
                                            SharedUtils.cacheInteger("e03_turn_bright_screen_switch", layoutDataBinding.turnSwitch.isChecked() ? 1 : 0);
                                        }

                                        @Override
                                        public void mutualFail(int i, String s) {

                                        }

                                        @Override
                                        public void sendSuccess() {

                                        }
                                    });
                                }
                            } else if (status.type == R.id.press_switch) {
                                // This local copy hides the field. Without feature JSON, or when
                                // the watch does not set stress_monitor_setting, the pressure
                                // switch is sent inside the cached combination, with vibrate
                                // intensity 1 and both stress fields taken from the switch.
                                // Watches that set that flag get the dedicated stress command,
                                // with 60 as its second argument.
                                String featureInfo = CurrentDeviceFragment.this.featureInfo;
                                if (TextUtils.isEmpty(featureInfo)) {
                                    // 设置震动
                                    // 压感开关
                                    mBleCombination.setSet_vibrate_intensity(1);
                                    mBleCombination.setStress_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                    mBleCombination.setAuto_pressure_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                    deviceFragmentModel.setCombinationStressSwitch(mBleCombination);
                                } else {
                                    // fastjson parses the stored feature JSON on each tap, so a
                                    // feature change stored in the field takes effect on the next
                                    // tap without any other refresh.
                                    EABleFeatures eaBleFeatures = JSONObject.parseObject(featureInfo, EABleFeatures.class);
                                    if (eaBleFeatures.getStress_monitor_setting() == 1) {
                                        deviceFragmentModel.setStress(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0, 60);
                                    } else {
                                        // 设置震动
                                        // 压感开关
                                        mBleCombination.setSet_vibrate_intensity(1);
                                        mBleCombination.setStress_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                        mBleCombination.setAuto_pressure_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                        deviceFragmentModel.setCombinationStressSwitch(mBleCombination);
                                    }
                                }
                            } else if (status.type == R.id.device_submit) {
                                //解绑手表
                                unbindDevice();
                            }
                        }
                    }
                }
            });
        }
        // Styling and the first refresh run on every initView call, after the observers exist, so
        // the connection reply that updateUI triggers has a receiver.
        setBaseUi();
        updateUI();
        // Every row shares this fragment as its click listener. onClick sorts them by view id into
        // local actions and connection-checked actions.
        layoutDataBinding.more.setOnClickListener(this);
        layoutDataBinding.drinkLayout.setOnClickListener(this);
        layoutDataBinding.searchWatch.setOnClickListener(this);
        layoutDataBinding.rateSwitch.setOnClickListener(this);
        layoutDataBinding.notifyReminder.setOnClickListener(this);
        layoutDataBinding.disturbSwitch.setOnClickListener(this);
        layoutDataBinding.sitTxt.setOnClickListener(this);
        layoutDataBinding.pressTxt.setOnClickListener(this);
        layoutDataBinding.sos.setOnClickListener(this);
        layoutDataBinding.devicePass.setOnClickListener(this);
        layoutDataBinding.alarmSetting.setOnClickListener(this);
        layoutDataBinding.weatherSwitch.setOnClickListener(this);
        layoutDataBinding.menuSetting.setOnClickListener(this);
        layoutDataBinding.shakeTake.setOnClickListener(this);
        layoutDataBinding.bookList.setOnClickListener(this);
        layoutDataBinding.versionDescription.setOnClickListener(this);
        layoutDataBinding.versionGps.setOnClickListener(this);
        layoutDataBinding.universe.setOnClickListener(this);
        layoutDataBinding.classic.setOnClickListener(this);
        layoutDataBinding.mountain.setOnClickListener(this);
        layoutDataBinding.rlAddDevice.setOnClickListener(this);
        layoutDataBinding.habitSetting.setOnClickListener(this);
        layoutDataBinding.bodyCheck.setOnClickListener(this);
        layoutDataBinding.envCheck.setOnClickListener(this);
        layoutDataBinding.deviceSubmit.setOnClickListener(this);
        layoutDataBinding.deviceDelete.setOnClickListener(this);
        layoutDataBinding.music.setOnClickListener(this);
        layoutDataBinding.language.setOnClickListener(this);
        layoutDataBinding.modeLayout.setOnClickListener(this);
    }


    /**
     * Does not send anything itself. It asks for the connection status under the turn_switch id,
     * and the dispatcher reads turnSwitch.isChecked() when the reply arrives.
     */
    class RaiseListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG, "设置抬手亮屏");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.turn_switch);
            }
        }

    }


    /**
     * Same deferral as RaiseListener: the dispatcher's press_switch branch reads pressSwitch when
     * the connection reply arrives.
     */
    class PressureListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG, "设置压力");
            if (deviceFragmentModel != null) {

                deviceFragmentModel.getConnectStatus(R.id.press_switch);
            }

        }
    }

    /**
     * The checked id is not used here; the wear_switch branch reads the group's checked button
     * when the connection reply comes back.
     */
    class WearListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.wear_switch);

            }
        }
    }

    /**
     * Rebuilds mWatchInfoMap from mMWatchInfos on each call, so the map follows the list but the
     * list is loaded only once. When device_info is empty or missing the map stays empty. If one
     * entry's name equals another entry's code, the later put replaces the earlier value.
     */
    private void initWatchInfo() {
        if (mWatchInfoMap == null) {
            mWatchInfoMap = new HashMap<>();
        } else {
            mWatchInfoMap.clear();
        }

        if (mMWatchInfos == null) {
            String s = SharedUtils.getString("device_info");
            if (!TextUtils.isEmpty(s) && !"".equalsIgnoreCase(s))
                mMWatchInfos = JSONArray.parseArray(s, WatchIdInfo.WatchInfo.class);
        }

        if (mMWatchInfos != null) {
            for (WatchIdInfo.WatchInfo value : mMWatchInfos) {
                mWatchInfoMap.put(value.getCode(), value); // 取出设备ID
                mWatchInfoMap.put(value.getName(), value); // 取出设备名称
            }
        }
    }

    /**
     * Compound drawables need explicit bounds, because setCompoundDrawablesRelative draws with the
     * bounds already set instead of the intrinsic size. Each size is given in dp and converted to
     * pixels for the current context. drawable3 is a single Drawable instance used as the right
     * arrow on many rows.
     */
    private void setBaseUi() {
        Drawable drawable = getResources().getDrawable(com.common.lib.R.mipmap.add_device_icon);
        drawable.setBounds(0, 0,
                (int) SizeTransform.dp2px(40f, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(40f, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.addDevice.setCompoundDrawablesRelative(drawable, null, null, null);

        Drawable drawable2 = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawable2.setBounds(0, 0,
                (int) SizeTransform.dp2px(10f, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(15f, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.more.setCompoundDrawablesRelative(null, null, drawable2, null);

        Drawable drawable3 = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawable3.setBounds(0, 0,
                (int) SizeTransform.dp2px(8f, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(14f, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.rateSwitch.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.sitTxt.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.drinkSwitch.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.pressTxt.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.disturbSwitch.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.weatherSwitch.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.versionDescription.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.versionGps.setCompoundDrawablesRelative(null, null, drawable3, null);
        layoutDataBinding.shakeTake.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.drawable.take_icon, 15, 15), null, drawable3, null);
        layoutDataBinding.sos.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.sos_icon, 18, 18), null, drawable3, null);
        layoutDataBinding.pressCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.press_icon, 17, 14), null, null, null);
        layoutDataBinding.sitCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.long_sit_icon, 15, 19), null, null, null);
        layoutDataBinding.drinkCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.device_drink_icon, 18, 18), null, null, null);
        layoutDataBinding.disturbSetting.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.long_sit_icon, 15, 19), null, null, null);
        layoutDataBinding.turnCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.turn_icon, 18, 18), null, null, null);
        layoutDataBinding.modeCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.shock_icon, 17, 19), null, null, null);
        layoutDataBinding.wearCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.wear_icon, 18, 20), null, null, null);
        layoutDataBinding.rateCheck.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.heart_rate_icon, 18, 14), null, null, null);
        // This replaces the drawables set on disturbSetting a few lines above, so the disturb icon
        // is the one that remains.
        layoutDataBinding.disturbSetting.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.disturb_icon, 15, 15), null, null, null);
        layoutDataBinding.alarmSetting.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.alarm_icon, 16, 18), null, drawable3, null);
        layoutDataBinding.habitSetting.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.alarm_icon, 16, 18), null, drawable3, null);
        layoutDataBinding.weatherSetting.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.weather_icon, 18, 13), null, null, null);
        layoutDataBinding.menuSetting.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.menu_icon, 15, 15), null, drawable3, null);
        layoutDataBinding.firmwareVersion.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.firmware_icon, 17, 17), null, null, null);
        layoutDataBinding.gpsVersion.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.firmware_icon, 17, 17), null, null, null);
        layoutDataBinding.notifyReminder.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.notify_icon, 16, 14), null, getDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);

        layoutDataBinding.bookList.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.drawable.book_icon, 15, 16), null, drawable3, null);
        layoutDataBinding.searchWatch.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.drawable.device_find_watch, 20, 20), null, drawable3, null);
        layoutDataBinding.devicePass.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.device_pass, 17, 17), null, drawable3, null);
        layoutDataBinding.music.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.music_icon, 17, 17), null, drawable3, null);
        layoutDataBinding.language.setCompoundDrawablesRelative(getDrawable(com.common.lib.R.mipmap.language_icon, 13, 13), null, drawable3, null);
        layoutDataBinding.modeSwitch.setCompoundDrawablesRelative(null, null, drawable3, null);

    }

    /**
     * Attaches the three control listeners. It runs after the status reply has set the controls,
     * because initTurnUI and initWearUI remove listeners so that filling the controls does not
     * send commands back to the watch.
     */
    private void setViewClick() {
        layoutDataBinding.pressSwitch.setOnCheckedChangeListener(new PressureListener());
        layoutDataBinding.turnSwitch.setOnCheckedChangeListener(new RaiseListener());
        layoutDataBinding.wearSwitch.setOnCheckedChangeListener(new WearListener());
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any work, including the connection check.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // The firmware, AGPS, add-device and delete rows act without a connection check, since
        // they work through broadcasts, scanning or local cleanup. Every other id is passed to the
        // model unchanged and comes back on connectMutable.
        if (id == R.id.version_description) {
            updateVersion();
        } else if (id == R.id.version_gps) {
            updateGps();
        } else if (id == R.id.rl_addDevice) {
            addDevice();
        } else if (id == R.id.device_delete) {
            deleteDevice();
        } else {
            // other items are handled by the model once the connection state is known
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(id);
            }
        }
    }


    /**
     * Connected: rows are enabled, the code-0 data load is requested and the connected label and
     * icon are shown. Disconnected: rows are disabled, the battery is hidden and the delete button
     * appears.
     */
    public void setEAbleConnectState(boolean isConnect) {
        if (isConnect) {
            setConnectView();
            initUIData();
            setConnectIcon(true);
        } else {
            setDisconnectView();
            setConnectIcon(false);
        }
    }

    private void setConnectIcon(boolean isConnect) {
        if (isConnect) {
            // setCompoundDrawables uses the bounds that getDrawable sets (10 x 12 dp), so the icon
            // keeps that size whatever its intrinsic dimensions are.
            layoutDataBinding.connectStatus.setText(getString(com.common.lib.R.string.Connected)); // 设置
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.device_connected, 10, 12);
            layoutDataBinding.connectStatus.setCompoundDrawables(drawable, null, null, null);
        } else {
            layoutDataBinding.connectStatus.setText(getString(com.common.lib.R.string.UnConnected));
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.device_unconnected, 10, 12);
            layoutDataBinding.connectStatus.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Loads a resource through the activity, or the application context when detached, and sets
     * its bounds from dp width and height, as setCompoundDrawables and
     * setCompoundDrawablesRelative require.
     */
    private Drawable getDrawable(int resourceId, int width, int height) {
        Drawable drawable = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(resourceId);
        drawable.setBounds(0, 0,
                (int) SizeTransform.dp2px(width, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(height, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        return drawable;
    }

    public void goMoreDialPage() {
        new PageRoute().startDialSetPage(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void goDrinkPage() {
        new PageRoute().startDrinkPage(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void findWatch() {
        // Unlike most openers here, it builds the Intent with getContext() rather than falling
        // back to the application context.
        startActivity(new Intent(getContext(), SearchWatchActivity.class));
    }

    public void goHeartRateMonitorPage() {
        new PageRoute().startHeartPage(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void goNotifySwitchPage() {
        new PageRoute().startNotifySwitch(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void goDisturbPage() {
        new PageRoute().startNotDisturb(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void goSitMonitorPage() {
        new PageRoute().startSedentary(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    /**
     * The current combination is passed as JSON under BleCombination. When no status reply has
     * arrived yet, Gson writes the text null.
     */
    public void goPressMonitorPage() {
        Intent intent = new Intent(getContext(), PressureDetectionActivity.class);
        Gson gson = new Gson();
        intent.putExtra("BleCombination", gson.toJson(mBleCombination));
        startActivity(intent);
    }


    public void goSos() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SosContactActivity.class);
    }

    public void goPass() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), DevicePassActivity.class);
    }

    public void goReminderPage() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), RemindActivity.class);
    }

    public void goWeatherPage() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), WeatherActivity.class);
    }

    public void goMenuPage() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), MenuSetActivity.class);
    }

    public void goVibrate(int vId, String data) {
        // vId carries mVibrationId, which is 0, 30 or 53 as set in setUI, and data carries the
        // combination JSON the caller passes in.
        Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), VibrateModeActivity.class);
        intent.putExtra("vId", vId);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void goTakePage() {

        // Only the camera permission is checked here. When it is missing a toast is shown and no
        // permission is requested.
        addPermissionList();
        if (!PermissionUtils.hasPermissions(getActivity(), mPermissionList.toArray(new String[0]))) {
            showToast(getString(com.common.lib.R.string.Please_turn_on_camera_permissions));
            return;
        }
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), CustomCameraActivity.class);
    }

    private void addPermissionList() {

        // Reuses one list and clears it before adding, so repeated calls leave exactly one entry.
        if (mPermissionList == null) {
            mPermissionList = new ArrayList<>();
        } else {
            mPermissionList.clear();
        }
        mPermissionList.add(Manifest.permission.CAMERA);
    }

    private void goLanguage() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), LanguageActivity.class);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clears the pending-dial flag so a re-created view does not refuse dial taps while
        // waiting for a reply that belonged to the old view.
        isSetDial = false;
        Log.e(TAG, "销毁");
        super.onDestroyView();
    }

    //打开通讯录页面，没有通讯录权限时先申请
    public void goBookAddress() {
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the contacts permission
        // is requested from the activity and the page is not opened on this tap.
        if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.READ_CONTACTS") == 0) {
            new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), BookListActivity.class);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_CONTACTS"}, 34);
        }
    }

    public void goMusic() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), MusicActivity.class);
    }

    //发送固件升级广播
    public void updateVersion() {
        (getActivity() == null ? WatchApplication.getmContext() : getActivity()).sendBroadcast(new Intent("com.east.apex.firmware.update"));
    }

    //发送GPS更新广播
    public void updateGps() {
        (getActivity() == null ? WatchApplication.getmContext() : getActivity()).sendBroadcast(new Intent("com.east.apex.gps.update"));
    }

    //重新请求连接状态以刷新界面
    public void updateUI() {
        Log.e(TAG, "开始刷新界面");
        // Request code 1 routes the reply to the connection-state branch of the dispatcher.
        // Without a model nothing happens.
        if (deviceFragmentModel != null) {
            deviceFragmentModel.getConnectStatus(1);
        }
    }

    //请求连接状态
    private void initUIData() {
        // Request code 0 routes the reply to the data-loading branch, which acts only when the
        // watch is connected.
        if (deviceFragmentModel != null) {
            deviceFragmentModel.getConnectStatus(0);
        }
    }

    private void setBatterIcon(int batter) {
        // Five bands with inclusive upper bounds: 0–15 alert, 16–40 low, 41–65 middle, 66–85
        // rising, above 85 full. For example 40 gives the low icon and 41 the middle one, and any
        // negative value gets the alert icon.
        if (batter <= 15) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_alert_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (batter <= 40) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_low_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (batter <= 65) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_middle_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (batter <= 85) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_rise_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_full_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void initWearUI(int wearWay) {
        // 0 selects the left hand and any other value the right hand. The listener is removed
        // first because check() fires it, and it stays off until setViewClick attaches a new
        // WearListener.
        layoutDataBinding.wearSwitch.setOnCheckedChangeListener(null);
        if (wearWay == 0) {
            layoutDataBinding.wearSwitch.check(R.id.wear_left);
        } else {
            layoutDataBinding.wearSwitch.check(R.id.wear_right);
        }
    }

    private void initVibrationModeUI(int mode) {
        Log.e(TAG, "删除震动模式监听");
        // Intensity 0, 1 and 2 map to weak, normal and strong. Any other value, negative ones
        // included, shows the off text.
        if (mode == 0) {//弱
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Weak));
        } else if (mode == 1) {//标准
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Normal));
        } else if (mode == 2) {//强
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Strong));
        } else {//无
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Shut));
        }
        Log.e(TAG, "添加震动模式监听");
    }

    private void initTurnUI(boolean isOn) {
        // Removes the listener and leaves it removed. It stays off until setViewClick or the
        // watch_status_param handler attaches a new RaiseListener.
        layoutDataBinding.turnSwitch.setOnCheckedChangeListener(null);
        layoutDataBinding.turnSwitch.setChecked(isOn);
    }

    private void initPressureUI(boolean isOn) {
        // Only the text row changes; the pressSwitch control is not touched here.
        layoutDataBinding.pressTxt.setText(isOn ? getContext().getResources().getString(com.common.lib.R.string.Open) : getContext().getResources().getString(com.common.lib.R.string.Shut));
    }

    private void setDisconnectView() {
        // The delete row is shown only in this state. Each wear radio button is disabled one by
        // one, because disabling a ViewGroup does not disable its children.
        layoutDataBinding.pressTxt.setEnabled(false);
        layoutDataBinding.pressSwitch.setEnabled(false);
        layoutDataBinding.batterStatus.setVisibility(View.GONE);
        layoutDataBinding.more.setEnabled(false);
        layoutDataBinding.turnSwitch.setEnabled(false);
        layoutDataBinding.deviceDelete.setVisibility(View.VISIBLE);
        for (int i = 0; i < layoutDataBinding.wearSwitch.getChildCount(); i++) {
            layoutDataBinding.wearSwitch.getChildAt(i).setEnabled(false);
        }
    }

    private void setConnectView() {
        // Counterpart of setDisconnectView: rows are enabled, the battery is shown, the delete row
        // is hidden and every wear radio button is enabled again.
        if (layoutDataBinding.pressTxt != null) {
            layoutDataBinding.pressTxt.setEnabled(true);
        }
        if (layoutDataBinding.batterStatus == null) return;
        layoutDataBinding.batterStatus.setVisibility(View.VISIBLE);
        layoutDataBinding.more.setEnabled(true);
        layoutDataBinding.turnSwitch.setEnabled(true);
        layoutDataBinding.deviceDelete.setVisibility(View.GONE);
        for (int i = 0; i < layoutDataBinding.wearSwitch.getChildCount(); i++) {
            layoutDataBinding.wearSwitch.getChildAt(i).setEnabled(true);
        }
    }

    private void setUI(Person person, boolean isBind) {
        // A null Person, or one without a device name, switches to the add-device card and the
        // disconnected state. isBind carries DeviceFunction.isSupportLanguageSet and only decides
        // whether the language row shows. Names containing the E03 marker get a fixed layout;
        // other watches follow their feature flags, or the name table when the JSON is absent or
        // fails to parse. Each path ends in setDefaultDial.
        if (person != null && !TextUtils.isEmpty(person.uDeviceName)) {
            // The serial text is written before the early return, so it updates even when the rest
            // of the card is left as it is.
            layoutDataBinding.watchSerial.setText(person.uSnNo);
            //同一块手表不需要每次都刷新
            if (!TextUtils.isEmpty(lastSno) && lastSno.equalsIgnoreCase(person.uSnNo)) {
                return;
            }

            layoutDataBinding.deviceInfo.setVisibility(View.VISIBLE);
            layoutDataBinding.addDeviceLayout.setVisibility(View.GONE);
            layoutDataBinding.watchType.setText(person.uDeviceName);
            layoutDataBinding.watchType.setVisibility(View.VISIBLE);
            layoutDataBinding.watchSerial.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(person.uDeviceName)) {

                if (person.uDeviceName.contains("APEX E03") || person.uDeviceName.contains("APEX_E03")) {
                    // E03 watches get a fixed layout that ignores feature_info and isBind: the
                    // book list, wear, raise-to-wake and reminder rows are shown, and the
                    // vibration, menu, AGPS, pressure, habit, SOS and password rows are hidden.
                    layoutDataBinding.modeLayout.setVisibility(View.GONE);
                    layoutDataBinding.menuSetting.setVisibility(View.GONE);
                    layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                    layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                    layoutDataBinding.pressureLayout.setVisibility(View.GONE);
                    layoutDataBinding.habitSetting.setVisibility(View.GONE);
                    layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                    layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                    layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                    layoutDataBinding.sos.setVisibility(View.GONE);
                    layoutDataBinding.devicePass.setVisibility(View.GONE);

                    setDefaultDial(person);
                } else {
                    if (isBind) {
                        layoutDataBinding.language.setVisibility(View.VISIBLE);
                    } else {
                        layoutDataBinding.language.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(person.feature_info)) {

                        try {
                            LogUtils.e(TAG, "手表信息：" + person.feature_info);
                            //将 feature_info 字符串转为 EABleFeatures 实例
                            EABleFeatures bleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);

                            // If both vibration flags are 1, the later check wins and mVibrationId
                            // becomes 53. With neither flag it keeps its previous value, which is
                            // 0 until some watch sets it.
                            if (bleFeatures.getVibration_mode_settings() == 1) {
                                //第一种震动模式
                                mVibrationId = 30;
                            }

                            if (bleFeatures.getVibrate_intensity_setting() == 1) {
                                //第二种震动模式
                                mVibrationId = 53;
                            }


                            //先设为 隐藏 然后通过判断打开
                            layoutDataBinding.pressureLayout.setVisibility(View.GONE);
                            // The pressure row is hidden first and then shown when either pressure
                            // flag is 1, so the two checks work as an OR.
                            Log.e(TAG, "是否有自动压力检测:" + bleFeatures.getPressure_monitoring() + "  " + bleFeatures.getStress_monitor_setting());

                            //压力检测
                            if (bleFeatures.getPressure_monitoring() == 1) {
                                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                            }

                            //压力检测
                            if (bleFeatures.getStress_monitor_setting() == 1) {
                                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                            }

                            //亮屏设置
                            if (bleFeatures.getGestures_wake_up_settings() == 1) {
                                // The flags below each map to one row: 1 shows it and any other
                                // value hides it, so a flag missing from the JSON hides its row.
                                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.turnLayout.setVisibility(View.GONE);
                            }

                            //震动模式
                            if (bleFeatures.getVibration_mode_settings() == 1) {
                                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.modeLayout.setVisibility(View.GONE);
                            }

                            //消息提醒
                            if (bleFeatures.getApp_push_settings() == 1) {
                                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.notifyReminder.setVisibility(View.GONE);
                            }

                            //HR检测
                            if (bleFeatures.getHr_monitoring() == 1) {
                                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.heartLayout.setVisibility(View.GONE);
                            }

                            //久坐检测
                            if (bleFeatures.getSedentary_monitoring() == 1) {
                                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.sedentaryLayout.setVisibility(View.GONE);
                            }

                            //勿扰设置
                            if (bleFeatures.getDisturb_setting() == 1) {
                                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.disturbLayout.setVisibility(View.GONE);
                            }

                            //天气设置
                            if (bleFeatures.getWeather_settings() == 1) {
                                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.weatherLayout.setVisibility(View.GONE);
                            }

                            //菜单显示设置
                            if (bleFeatures.getMenu_settings() == 1) {
                                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                            }

                            //喝水提醒
                            if (bleFeatures.getMonitor_reminder() == 1) {
                                layoutDataBinding.drinkLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.drinkLayout.setVisibility(View.GONE);
                            }

                            //习惯设置
                            if (bleFeatures.getHabit_tracker_settings() == 1) {
                                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                            }

                            //通讯录设置
                            if (bleFeatures.getPhone_contact() == 1) {
                                layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.bookList.setVisibility(View.GONE);
                            }

                            //gps信息设置
                            if (bleFeatures.getGps_setting() == 1) {
                                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                            }

                            //寻找手表
                            if (bleFeatures.getFind_watch() == 1) {
                                layoutDataBinding.searchWatch.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.searchWatch.setVisibility(View.GONE);
                            }


                            //紧急SOS
                            if (bleFeatures.getContact_sos() == 1) {
                                layoutDataBinding.sos.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.sos.setVisibility(View.GONE);
                            }

                            //设备密码设备
                            if (bleFeatures.getSupport_pwd() == 1) {
                                layoutDataBinding.devicePass.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.devicePass.setVisibility(View.GONE);
                            }

                            //身体数据监测
                            if (bleFeatures.getSupport_template_body() == 1) {
                                layoutDataBinding.bodyCheck.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.bodyCheck.setVisibility(View.GONE);
                            }

                            //环境传感器
                            if (bleFeatures.getSupport_template_environment() == 1) {
                                layoutDataBinding.envCheck.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.envCheck.setVisibility(View.GONE);
                            }

                            //音乐设备
                            if (bleFeatures.getMusic_ota_support() == 1) {
                                layoutDataBinding.music.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.music.setVisibility(View.GONE);
                            }

                            //提醒设置
                            if (bleFeatures.getIncoming_call_reminder() == 1 || bleFeatures.getSms_reminder() == 1
                                    || bleFeatures.getMail_reminder()
                                    == 1 || bleFeatures.getGoal_achievement_reminder() == 1
                                    || bleFeatures.getAlarm_settings() == 1 || bleFeatures.getSchedule_setting() == 1) {
                                // The reminder row is shown when any one of the six reminder-type
                                // flags is 1.
                                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.alarmSetting.setVisibility(View.GONE);
                            }

                            setDefaultDial(person);
                        } catch (Exception e) {
                            // A parse failure, or a null parse result whose first getter throws,
                            // falls back to the name table. Rows already set before the exception
                            // keep their new state.
                            setDefaultFunction(person.uDeviceName);
                            setDefaultDial(person);
                        }

                    } else {
                        setDefaultFunction(person.uDeviceName);
                        setDefaultDial(person);
                    }

                }

            }
        } else {
            layoutDataBinding.deviceInfo.setVisibility(View.GONE);
            layoutDataBinding.addDeviceLayout.setVisibility(View.VISIBLE);
            setEAbleConnectState(false);
        }
    }


    /**
     * Shows or hides the function panels of the fragment according to the device model name.
     */
    private void setDefaultFunction(String name) {
        // Without a name, a broad default set of rows is shown and the device password row is
        // hidden. The AGPS, book list, pressure, habit, menu and SOS rows keep whatever state they
        // had.
        if (TextUtils.isEmpty(name)) {
            layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
            layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
            layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.devicePass.setVisibility(View.GONE);
        } else {
            // Names are matched ignoring case, and each listed model gets its own fixed set of
            // rows. An unlisted name shows the common rows and leaves AGPS, book list, pressure,
            // habit, menu, SOS and password as they were.
            if (name.equalsIgnoreCase("APEX A02")) {
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M02L")) {
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M02")) {
                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M51") || name.equalsIgnoreCase("3PLUS M51")) {
                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M52")) {
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("iTouch Flex")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G01")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G01A") || name.equalsIgnoreCase("Love & Sports Smartwatch")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G02") || name.equalsIgnoreCase("3PLUS G02")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G06") || name.equalsIgnoreCase("3PLUS G06")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G03A") || name.equalsIgnoreCase("Ranger Smart") || name.equalsIgnoreCase("Wanderer Smart")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G02A")) {
                // APEX G02A leaves the current panel visibility unchanged
            } else if (name.equalsIgnoreCase("APEX G03")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G07")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("Love & Sports Fit")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Loads the watch image and, when online, the built-in dials of the bound device.
     * @param person the bound device's user record
     */
    private synchronized void setDefaultDial(Person person) {
        // Online, a server icon URL on the Person takes priority, then the server watch list
        // through setDeviceImage, then a bundled image by name. Offline, only the last two apply
        // and no dials are requested. The method is synchronized on the fragment instance.
        if (new NetUtils().isActiveNet()) {
            if (!TextUtils.isEmpty(person.uDeviceIcon)) {
                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(person.uDeviceIcon).into(layoutDataBinding.watchIcon);
            } else {
                if (!setDeviceImage(person.uSnNo, person.uDeviceName, layoutDataBinding.watchIcon)) {
                    setNormalImage(person.uDeviceName);
                }
            }


            if (person.uDeviceId <= 0) {
                // No device id yet: fetch the watch list from the server
                try {
                    GetWatchIdRequest getWatchIdRequest = new GetWatchIdRequest();
                    EasyHttp.get(this).tag(this).api(getWatchIdRequest).request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            try {
                                if (!TextUtils.isEmpty(result)) {
                                    WatchIdInfo watchIdInfo = JSONObject.parseObject(result, WatchIdInfo.class);
                                    if (watchIdInfo != null) {
                                        int status = new HttpStatusParse().parseHttpStatus(watchIdInfo.getStatus());
                                        if (status == 0) {
                                            List<WatchIdInfo.WatchInfo> watchInfos = watchIdInfo.getData();
                                            // The list is cached under device_info, the same key
                                            // initWatchInfo reads, but a list that is already
                                            // loaded is not read again.
                                            SharedUtils.cacheString("device_info", JSONObject.toJSONString(watchInfos));
                                            // The model then stores the id. The saveDeviceId
                                            // observer in initView is what requests the dials, and
                                            // only for a Person whose uDeviceId is positive.
                                            deviceFragmentModel.saveDeviceId(watchInfos, person);
                                        } else {
                                            layoutDataBinding.systemDial.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "get watch id failed", e);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "\u4ece\u670d\u52a1\u5668\u83b7\u53d6\u624b\u8868\u4fe1\u606f\u5931\u8d25:" + e.getMessage());
                }
            } else {
                // Device id known: fetch its built-in dials
                InnerDialRequest request = new InnerDialRequest();
                request.setModelCustomerMappingId(person.uDeviceId);
                EasyHttp.get(this).tag(this).api(request).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                InnerDialInfo innerDialInfo = JSONObject.parseObject(result, InnerDialInfo.class);
                                if (innerDialInfo != null) {
                                    int status = new HttpStatusParse().parseHttpStatus(innerDialInfo.getStatus());
                                    if (status == 0) {
                                        List<InnerDialInfo.InnerDial> list = innerDialInfo.getData();
                                        Log.e(TAG, "\u5185\u7f6e\u8868\u76d8\u4fe1\u606f:" + JSONObject.toJSONString(list));
                                        if (list != null && !list.isEmpty()) {
                                            // Same slot filling as the saveDeviceId observer,
                                            // except that unused slots are GONE here instead of
                                            // INVISIBLE.
                                            Collections.sort(list);
                                            layoutDataBinding.systemDial.setVisibility(View.VISIBLE);
                                            if (list.size() >= 3) {
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(0).getImage()).into(layoutDataBinding.universe);
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(1).getImage()).into(layoutDataBinding.classic);
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(2).getImage()).into(layoutDataBinding.mountain);
                                                universeId = list.get(0).getSort();
                                                classicId = list.get(1).getSort();
                                                mountainId = list.get(2).getSort();
                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                                layoutDataBinding.mountainLayout.setVisibility(View.VISIBLE);
                                            } else if (list.size() == 2) {
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(0).getImage()).into(layoutDataBinding.universe);
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(1).getImage()).into(layoutDataBinding.classic);
                                                universeId = list.get(0).getSort();
                                                classicId = list.get(1).getSort();
                                                layoutDataBinding.mountainLayout.setVisibility(View.GONE);
                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(0).getImage()).into(layoutDataBinding.universe);
                                                universeId = list.get(0).getSort();
                                                layoutDataBinding.classicLayout.setVisibility(View.GONE);
                                                layoutDataBinding.mountainLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            layoutDataBinding.systemDial.setVisibility(View.GONE);
                                        }
                                    } else {
                                        layoutDataBinding.systemDial.setVisibility(View.GONE);
                                    }
                                } else {
                                    layoutDataBinding.systemDial.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Parse or view errors are only logged, and the dial row keeps its
                            // previous state.
                            Log.e(TAG, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
            }
        } else {
            if (!setDeviceImage(person.uSnNo, person.uDeviceName, layoutDataBinding.watchIcon)) {
                setNormalImage(person.uDeviceName);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancels the HTTP requests tagged with this fragment first, so their callbacks do not
        // write into the binding of a destroyed fragment. The dialogs are then released and set to
        // null, so a later unbind or delete builds new ones.
        EasyHttp.cancel(this);
        super.onDestroy();
        if (unbindDialog != null) {
            unbindDialog.destroyDialog();
            unbindDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.destroyDialog();
            deleteDialog = null;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() == null || isDetached() || isRemoving()) {
            return;
        }
    }
    public void setUniverseDial(boolean hasConnect) {
        // Acts only when both currentDial and the slot id are 0 or above. With currentDial 0 and
        // universeId 0 the tap only shows the already-present hint, while universeId 3 sends dial
        // 3. All three buttons are disabled and tempDial is recorded before the pending check, and
        // set_system_dial, a disconnect or a failed setDial enables them again.
        Log.e(TAG, "\u5f53\u524d\u8868\u76d8ID:" + currentDial + ",\u8868\u76d8ID:" + universeId);
        if (currentDial >= 0 && universeId >= 0) {
            if (currentDial == universeId) {
                showToast(getString(com.common.lib.R.string.PresentHint));
                return;
            }
            layoutDataBinding.universe.setEnabled(false);
            layoutDataBinding.classic.setEnabled(false);
            layoutDataBinding.mountain.setEnabled(false);
            tempDial = universeId;
            if (isSetDial) {
                showToast(getString(com.common.lib.R.string.Dial_update_hint));
                return;
            }
            isSetDial = true;
            setDial(universeId, hasConnect);
        }
    }
    public void setClassicDial(boolean hasConnect) {
        // Same flow as setUniverseDial for the second slot. Here a negative id or current dial is
        // logged instead of passing silently.
        Log.e(TAG, "\u5f53\u524d\u8868\u76d8ID:" + currentDial + ",\u8868\u76d8ID:" + classicId);
        if (currentDial >= 0 && classicId >= 0) {
            if (currentDial == classicId) {
                showToast(getString(com.common.lib.R.string.PresentHint));
                return;
            }
            layoutDataBinding.classic.setEnabled(false);
            layoutDataBinding.universe.setEnabled(false);
            layoutDataBinding.mountain.setEnabled(false);
            tempDial = classicId;
            if (isSetDial) {
                showToast(getString(com.common.lib.R.string.Dial_update_hint));
                return;
            }
            isSetDial = true;
            setDial(classicId, hasConnect);
        } else {
            Log.e(TAG, "\u5f53\u524d\u8868\u76d8<0");
        }
    }
    public void setMountainDial(boolean hasConnect) {
        // Same flow as setUniverseDial for the third slot, with no log when the ids are negative.
        if (currentDial >= 0 && mountainId >= 0) {
            if (currentDial == mountainId) {
                showToast(getString(com.common.lib.R.string.PresentHint));
                return;
            }

            layoutDataBinding.mountain.setEnabled(false);
            layoutDataBinding.classic.setEnabled(false);
            layoutDataBinding.universe.setEnabled(false);
            tempDial = mountainId;
            if (isSetDial) {
                showToast(getString(com.common.lib.R.string.Dial_update_hint));
                return;
            }
            isSetDial = true;
            setDial(mountainId, hasConnect);
        }
    }


    private void setDial(int dialId, boolean hasConnect) {
        // Sends the change only when connected and dialId is 0 or above; the reply comes back on
        // set_system_dial. When disconnected, nothing is sent, so the flag and the buttons are
        // reset here.
        if (hasConnect) {
            if (dialId >= 0) {
                deviceFragmentModel.setSystemDial(dialId);
            }
        } else {
            // Not connected: report it and re-enable the dial buttons
            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            isSetDial = false;
            layoutDataBinding.classic.setEnabled(true);
            layoutDataBinding.mountain.setEnabled(true);
            layoutDataBinding.universe.setEnabled(true);
        }
    }

    public void addDevice() {
        Log.e(TAG, "\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907");
        // Checks run in order: Bluetooth on, BLE supported, then all three permissions in
        // permissionList. Only after all pass does toScan start the scan page.
        if (!EABleManager.getInstance().isEnabled()) {
            showToast(getString(com.common.lib.R.string.BluetoothNotOn));
            EABleFileUtils.getEaBleFileUtils().saveLog("\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907--\u84dd\u7259\u672a\u6253\u5f00");
            return;
        }
        BluePermissionUtils bluePermissionUtils = new BluePermissionUtils();
        if (!bluePermissionUtils.ifSupportBLE(getActivity() == null ? WatchApplication.getmContext() : getActivity())) {
            EABleFileUtils.getEaBleFileUtils().saveLog("\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907\u2014\u2014Ble Bluetooth not supported");
            showToast("Ble Bluetooth not supported");
        } else {
            if (!PermissionUtils.hasPermissions(getActivity(), permissionList)) {
                // The explanatory dialog is shown before the system prompt. Confirming requests
                // the permissions with the SCAN_DEVICE request code, and cancelling leaves
                // everything as it was.
                PermissionDialog permissionDialog = new PermissionDialog(getContext(), 0);
                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                    @Override
                    public void onSure() {
                        PermissionUtils.requestPermissions(getActivity(), permissionList, PermissionUtils.SCAN_DEVICE);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                permissionDialog.show();
            } else {
                toScan();
            }
        }
    }


    public void toScan() {
        // Permissions are checked again because toScan is public and can be reached without
        // addDevice's check. The GPS provider must also be enabled, otherwise only a location
        // toast is shown.
        if (PermissionUtils.hasPermissions(getActivity(), permissionList)) {
            LocationManager locationManager = (LocationManager) (getActivity() == null ?
                    WatchApplication.getmContext() : getActivity()).getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (isGpsOn) {
                    Log.e(TAG, "\u70b9\u51fb\u6b21\u6570:" + clickButton);
                    // After more than 3 taps, further scans are refused within 30 seconds of the first tap
                    if (clickButton > 3) {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        if (Math.abs(timeInMillis - clickTime) < 30000) {
                            showToast(getString(com.common.lib.R.string.scan_freq_high));
                            return;
                        } else {
                            Log.e(TAG, "\u5927\u4e8e30\u79d2");
                            clickButton = 1;
                            clickTime = Calendar.getInstance().getTimeInMillis();
                        }
                    } else {
                        // Starting from 0, the first scan stores clickTime and sets the count to
                        // 1, and the next three scans raise it to 4. A fifth tap within 30000 ms
                        // of clickTime is refused. After that window the count restarts at 1 with
                        // a new clickTime, so at most four scans start inside one window.
                        if (clickButton == 0) {
                            clickTime = Calendar.getInstance().getTimeInMillis();
                        }
                        clickButton++;
                    }
                    Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), ScanDeviceActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getString(com.common.lib.R.string.Turn_position));
                }
            } else {
                EABleFileUtils.getEaBleFileUtils().saveLog("\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907\u2014\u2014locationManager == null");
            }
        } else {
            // Reached only when a permission is missing. The location message shows when neither
            // location permission is granted, and the camera message shows otherwise.
            if (ActivityCompat.checkSelfPermission(getActivity() != null ? getActivity() : WatchApplication.getmContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity() != null ? getActivity() : WatchApplication.getmContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                showToast(getString(com.common.lib.R.string.Please_turn_on_location_permission));
            } else {
                showToast(getString(com.common.lib.R.string.Please_turn_on_camera_permissions));
            }
        }
    }


    // Looks up the device picture by the first six characters of the address, then by the name.
    private boolean setDeviceImage(String address, String name, AppCompatImageView circleImageView) {
        // The lookup map is rebuilt from the cached list before each lookup.
        initWatchInfo();
        if (mWatchInfoMap != null) {
            try {
                if (TextUtils.isEmpty(address)) {
                } else if (address.contains(":")) {
                    if (name.equalsIgnoreCase("QCY Watch GTR") || name.equalsIgnoreCase("Solar Lite")) {
                        Glide.with(getContext()).load(com.common.lib.R.drawable.g08l_icon).into(circleImageView);
                        return true;
                    }
                } else {
                    // Addresses shorter than 6 characters skip the prefix lookup. An address
                    // starting ABC123 looks up key ABC123 among the stored codes, and an entry
                    // without an image also falls through to the name lookup.
                    if (address.length() >= 6) {
                        String addrHead = address.substring(0, 6);
                        if (mWatchInfoMap.get(addrHead) != null) {
                            if (!TextUtils.isEmpty(mWatchInfoMap.get(addrHead).getImage())) {
                                Glide.with(getContext()).load(mWatchInfoMap.get(addrHead).getImage()).into(circleImageView);
                                return true;
                            }
                        }
                    }
                }

                // The name lookup is the last option, and an empty name skips it. Any exception is
                // logged and false is returned, so the caller falls back to setNormalImage.
                if (!TextUtils.isEmpty(name) && mWatchInfoMap.get(name) != null) {
                    if (!TextUtils.isEmpty(mWatchInfoMap.get(name).getImage())) {
                        Glide.with(getContext()).load(mWatchInfoMap.get(name).getImage()).into(circleImageView);
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtils.d(TAG, "加载失败--" + e.getLocalizedMessage());
            }
        }
        return false;
    }

    private void setNormalImage(String name) {
        // Nothing is loaded while detached from an activity. The name picks a bundled image,
        // mostly by case-insensitive equality and for two families by substring, and an unmatched
        // name gets the generic device icon. Several names share one image.
        if (getActivity() == null) return;
        if (name.equalsIgnoreCase("APEX A02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.a02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M02L")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M51")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m51_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M52")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m52_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("3PLUS M51")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m51_3plus_icon).into(layoutDataBinding.watchIcon);
        } else if (name.contains("APEX E03") || name.contains("APEX_E03")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.e03_icon).into(layoutDataBinding.watchIcon);

        } else if (name.equalsIgnoreCase("iTouch Flex")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g01_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G01")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g01_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G02") || name.equalsIgnoreCase("APEX G06")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("3PLUS G02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g02_3plus_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("3PLUS G06")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g06_3plus_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G03")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g03_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G07")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g07_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G03A") || name.equalsIgnoreCase("Ranger Smart") || name.equalsIgnoreCase("Wanderer Smart")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g07_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("Love & Sports Smartwatch") || name.equalsIgnoreCase("APEX G01A")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g01_a_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("Love & Sports Fit")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.dial_fit_icon).into(layoutDataBinding.watchIcon);
        } else if (name.contains("QCY Watch GTR")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g08l_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("FLEX CONNECT")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.flex_g06b_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("STRIDE VOICE")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.stride_voice_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("LEAP CALL")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.leap_call_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M53")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g05_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G06B")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g06_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G09")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g09_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("G03A")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g03_icon).into(layoutDataBinding.watchIcon);
        }  else if (name.equalsIgnoreCase("S53")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s53_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M54")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m54_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M55") || name.equalsIgnoreCase("APEX G10")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m55_icon).into(layoutDataBinding.watchIcon);
        }  else if (name.equalsIgnoreCase("S01") || name.equalsIgnoreCase("S_01")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s01_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("S02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("S51")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s51_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M56") || name.equalsIgnoreCase("G05") || name.equalsIgnoreCase("G08") || name.equalsIgnoreCase("G_05")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m56_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("S52")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s52_icon).into(layoutDataBinding.watchIcon);
        } else {
            Glide.with(getActivity()).load(com.common.lib.R.mipmap.ota_device_icon).into(layoutDataBinding.watchIcon);
        }
    }

    /**
     * Routes through the connection check under the mode_switch id, like the other control
     * listeners.
     */
    class ModeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            Log.e(TAG,"设置振动模式");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.mode_switch);
            }
        }
    }

    class LocationResult implements LocationResultListener {
        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            if (locationResult.getErrorCode() != 0) {
                locationResult.getErrorCode();
            }
        }
    }

    /**
     * Only error codes 4 and 5 change state, by setting isSwitch. A null result, code 0, code 1
     * and any other code leave it unchanged.
     */
    class GoogleLocationResult implements LocationResultListener {
        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            if (locationResult.getErrorCode() != 0) {
                if (locationResult.getErrorCode() == 1) {
                } else if (locationResult.getErrorCode() == 4) {
                    isSwitch = true;
                } else if (locationResult.getErrorCode() == 5) {
                    isSwitch = true;
                }
            }
        }
    }

    /**
     * Nothing is written to outState, so after re-creation the fields start from their declared
     * defaults and are filled again by the observers registered in initView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
