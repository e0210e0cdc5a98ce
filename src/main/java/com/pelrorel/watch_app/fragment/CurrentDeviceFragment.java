package com.pelrorel.watch_app.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.common.lib.WatchApplication;
import com.common.lib.common.AppCommon;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.dailog.UnbindDialog;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.ui.G03HabitActivity;
import com.pelrorel.watch_app.ui.HabitActivity;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.google.gson.Gson;
import com.net.been.WatchIdInfo;
import java.util.List;
import java.util.Map;

public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    private DeviceFragmentModel deviceFragmentModel;
    private Combination mBleCombination;
    private Map<String, WatchIdInfo.WatchInfo> mWatchInfoMap;
    /**
     * -1 marks an id as not yet known. deleteDevice resets it to this value.
     */
    int universeId = -1;
    int classicId = -1;
    int mountainId = -1;
    long clickTime;
    private int currentDial;
    private int tempDial = -1;
    private String lastSno;
    private String deviceAddress;
    private UnbindDialog unbindDialog;
    private UnbindDialog deleteDialog;
    private int mVibrationId = 0;
    private float uHigh = 170;
    private float uWeight = 60 * 1000;
    private int uSex = 1;
    private String uBirthday = "1996-08";
    private String featureInfo;
    private boolean isUnbind;
    private boolean isSetDial;
    private boolean isSwitch;

    private final String[] permissionList = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.CAMERA"
    };

    private List<String> mPermissionList;
    int clickButton;
    private List<WatchIdInfo.WatchInfo> mMWatchInfos;

    @Override
    public int layoutId() {
        return R.layout.fragment_current_device;
    }

    public void goHabitPage() {
        String watchName = SharedUtils.getString("watch_name");
        // Watch names are matched case-insensitively. Any name not listed also opens
        // G03HabitActivity.
        if ("APEX G01".equalsIgnoreCase(watchName) || "iTouch Flex".equalsIgnoreCase(watchName)) {
            // Falls back to the application context when the fragment is not attached to an
            // activity.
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
        EABleTemplateCheckInfo info = new EABleTemplateCheckInfo();
        info.setIntervalTime(2);
        info.setSw(1);
        // The settings are sent to the device as Gson JSON. setSw(1) turns monitoring on.
        UiSendDeviceOrder.setBodyTempCheckInfo(new Gson().toJson(info));
    }

    //开启自动环境温度监测API
    public void setEnvCheck() {
        EABleTemplateCheckInfo info = new EABleTemplateCheckInfo();
        info.setIntervalTime(2);
        info.setSw(1);
        UiSendDeviceOrder.setEnvTempCheckInfo(new Gson().toJson(info));
    }

    public void unbindDevice() {
        // The dialog is built once and reused, so the submit callback is attached only on first
        // use.
        if (unbindDialog == null) {
            unbindDialog = new UnbindDialog(getActivity() == null ? WatchApplication.getmContext() : getActivity(), "flag_unbind_device");
            unbindDialog.setSubmitInterface(new UnbindDialog.SubmitInterface() {
                @Override
                public void submit() {
                    // E03 watches are reset through resetE03 instead of the regular unbind call.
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
        // Built once and reused, like the unbind dialog, but with its own flag and callback.
        if (deleteDialog == null) {
            deleteDialog = new UnbindDialog(getActivity() == null ? WatchApplication.getmContext() : getActivity(), "flag_delete_device");
            deleteDialog.setSubmitInterface(new UnbindDialog.SubmitInterface() {
                @Override
                public void submit() {
                    Log.e(TAG, "删除设备");
                    UiSendDeviceOrder.closeFindPhone();
                    UIDataProvider.deleteDevice();
                    // Reset per-device state to its initial values. The ids go back to the -1 they
                    // start with, and the dial to 0.
                    isUnbind = true;
                    lastSno = null;
                    currentDial = 0;
                    universeId = -1;
                    classicId = -1;
                    mountainId = -1;
                    AppCommon.watchSupportSportType = 0;
                    // Switch the page to the add-device layout, since no device remains.
                    layoutDataBinding.addDeviceLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.deviceInfo.setVisibility(View.GONE);
                    long login_time = SharedUtils.getLong("login_time");
                    String userName = SharedUtils.getString("user_name");
                    String deviceInfo = SharedUtils.getString("device_info");
                    String sport = SharedUtils.getString("fixed_sport");
                    String deviceAddress = SharedUtils.getString("device_list");
                    String token = SharedUtils.getString("token");
                    String uId = SharedUtils.getString("user_id");
                    int agreement = SharedUtils.getInteger("consent_service");
                    // Wipes every stored preference. The keys that must survive are read first,
                    // above, and written back after this, so the reads must stay ahead of this
                    // call.
                    SharedUtils.clearAllData();
                    // After the wipe, isFirst is stored explicitly as false rather than left
                    // unset.
                    SharedUtils.cacheBoolean("isFirst", false);
                    SharedUtils.cacheLong("login_time", login_time);

                    // Empty strings are not restored, so those keys stay absent after the wipe
                    // rather than holding "".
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
                    // Written back unconditionally, unlike the string keys, so whatever getInteger
                    // returned is stored again even if the key was never set.
                    SharedUtils.cacheInteger("consent_service", agreement);
                    if (!TextUtils.isEmpty(deviceAddress)) {
                        SharedUtils.cacheString("device_list", deviceAddress);
                        // Runs only when the saved device list was non-empty. It passes the field
                        // deviceAddress, not the local of the same name read above, plus the
                        // user_id just restored.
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
        // The fragment is being torn down or has no view, so nothing is rendered and the state is
        // only logged.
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
}
