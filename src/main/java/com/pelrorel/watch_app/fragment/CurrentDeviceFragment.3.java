package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.common.lib.WatchApplication;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.ui.CustomCameraActivity;
import com.pelrorel.watch_app.ui.DevicePassActivity;
import com.pelrorel.watch_app.ui.LanguageActivity;
import com.pelrorel.watch_app.ui.MenuSetActivity;
import com.pelrorel.watch_app.ui.PressureDetectionActivity;
import com.pelrorel.watch_app.ui.RemindActivity;
import com.pelrorel.watch_app.ui.SearchWatchActivity;
import com.pelrorel.watch_app.ui.SosContactActivity;
import com.pelrorel.watch_app.ui.VibrateModeActivity;
import com.pelrorel.watch_app.ui.WeatherActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;
import com.net.been.WatchIdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device settings page for the current watch. Switch changes and most row clicks go to
 * DeviceFragmentModel with the view id, and the model calls back into the go* methods to open the
 * matching page.
 */
public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    /**
     * Watch list parsed once from shared preferences and kept for later rebuilds of the lookup
     * map.
     */
    private List<WatchIdInfo.WatchInfo> mMWatchInfos;
    private Map<String, WatchIdInfo.WatchInfo> mWatchInfoMap;
    private DeviceFragmentModel deviceFragmentModel;
    /**
     * Permissions needed before the camera page opens, rebuilt by addPermissionList on each call.
     */
    private List<String> mPermissionList;
    private Combination mBleCombination;

    class PressureListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG, "设置压力");
            // The new checked state is not passed on. The model receives only the switch id and
            // acts on it once the connection state is known.
            if (deviceFragmentModel != null) {

                deviceFragmentModel.getConnectStatus(R.id.press_switch);
            }

        }
    }

    class RaiseListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG, "设置抬手亮屏");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.turn_switch);
            }

        }
    }

    class WearListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The selected radio id is ignored. Any change in the wear group is reported as the
            // wear_switch id.
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.wear_switch);

            }
        }
    }

    private void initWatchInfo() {
        // The map is cleared before refilling so that entries for watches no longer in the list do
        // not linger.
        if (mWatchInfoMap == null) {
            mWatchInfoMap = new HashMap<>();
        } else {
            mWatchInfoMap.clear();
        }

        // The list is read from "device_info" only on the first call. Later calls rebuild the map
        // from the cached list, so changes saved to that key afterwards are not picked up here.
        if (mMWatchInfos == null) {
            String s = SharedUtils.getString("device_info");
            // A missing or empty stored string leaves the list null, and the map then stays empty.
            if (!TextUtils.isEmpty(s) && !"".equalsIgnoreCase(s))
                mMWatchInfos = JSONArray.parseArray(s, WatchIdInfo.WatchInfo.class);
        }

        if (mMWatchInfos != null) {
            for (WatchIdInfo.WatchInfo value : mMWatchInfos) {
                // Each watch is stored twice, under its code and under its name, so a lookup works
                // with either key. The map can hold up to twice as many entries as the list, and a
                // name equal to another watch's code overwrites that entry.
                mWatchInfoMap.put(value.getCode(), value); // 取出设备ID
                mWatchInfoMap.put(value.getName(), value); // 取出设备名称
            }
        }
    }

    private void setBaseUi() {
        // getResources() throws if the fragment is not attached, so this must run while attached,
        // even though the size calls below fall back to the application context.
        Drawable drawable = getResources().getDrawable(com.common.lib.R.mipmap.add_device_icon);
        drawable.setBounds(0, 0,
                (int) SizeTransform.dp2px(40f, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(40f, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.addDevice.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        Drawable drawable2 = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawable2.setBounds(0, 0,
                (int) SizeTransform.dp2px(10f, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(15f, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.more.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable2, null);

        // This single drawable is shared by every row below. A change to its bounds or state shows
        // on all of them.
        Drawable drawable3 = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawable3.setBounds(0, 0,
                (int) SizeTransform.dp2px(8f, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(14f, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.rateSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.sitTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.drinkSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.pressTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.disturbSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.weatherSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.versionDescription.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.versionGps.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);
        layoutDataBinding.shakeTake.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.drawable.take_icon, 15, 15), null, drawable3, null);
        layoutDataBinding.sos.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.sos_icon, 18, 18), null, drawable3, null);
        layoutDataBinding.pressCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.press_icon, 17, 14), null, null, null);
        layoutDataBinding.sitCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.long_sit_icon, 15, 19), null, null, null);
        layoutDataBinding.drinkCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.device_drink_icon, 18, 18), null, null, null);
        layoutDataBinding.disturbSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.long_sit_icon, 15, 19), null, null, null);
        layoutDataBinding.turnCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.turn_icon, 18, 18), null, null, null);
        layoutDataBinding.modeCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.shock_icon, 17, 19), null, null, null);
        layoutDataBinding.wearCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.wear_icon, 18, 20), null, null, null);
        layoutDataBinding.rateCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.heart_rate_icon, 18, 14), null, null, null);
        layoutDataBinding.disturbSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.disturb_icon, 15, 15), null, null, null);
        layoutDataBinding.alarmSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.alarm_icon, 16, 18), null, drawable3, null);
        layoutDataBinding.habitSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.alarm_icon, 16, 18), null, drawable3, null);
        layoutDataBinding.weatherSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.weather_icon, 18, 13), null, null, null);
        layoutDataBinding.menuSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.menu_icon, 15, 15), null, drawable3, null);
        layoutDataBinding.firmwareVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.firmware_icon, 17, 17), null, null, null);
        layoutDataBinding.gpsVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.firmware_icon, 17, 17), null, null, null);
        layoutDataBinding.notifyReminder.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.notify_icon, 16, 14), null, getDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);

        layoutDataBinding.bookList.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.drawable.book_icon, 15, 16), null, drawable3, null);
        layoutDataBinding.searchWatch.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.drawable.device_find_watch, 20, 20), null, drawable3, null);
        layoutDataBinding.devicePass.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.device_pass, 17, 17), null, drawable3, null);
        layoutDataBinding.music.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.music_icon, 17, 17), null, drawable3, null);
        layoutDataBinding.language.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(com.common.lib.R.mipmap.language_icon, 13, 13), null, drawable3, null);
        layoutDataBinding.modeSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable3, null);

    }

    private void setViewClick() {
        layoutDataBinding.pressSwitch.setOnCheckedChangeListener(new PressureListener());
        layoutDataBinding.turnSwitch.setOnCheckedChangeListener(new RaiseListener());
        layoutDataBinding.wearSwitch.setOnCheckedChangeListener(new WearListener());
    }

    @Override
    public void onClick(View v) {
        // A second tap that arrives within the fast-click window is dropped, so one press cannot
        // open a page twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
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
     * On connect, the connected layout is shown before initUIData fills it, and the status label
     * is updated last. On disconnect, no data is reloaded.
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
            layoutDataBinding.connectStatus.setText(getString(com.common.lib.R.string.Connected)); // 设置
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.device_connected, 10, 12);
            // setCompoundDrawables keeps the bounds that getDrawable(int, int, int) set, so the
            // status icon is drawn at 10 by 12 dp.
            layoutDataBinding.connectStatus.setCompoundDrawables(drawable, null, null, null);
        } else {
            layoutDataBinding.connectStatus.setText(getString(com.common.lib.R.string.UnConnected));
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.device_unconnected, 10, 12);
            layoutDataBinding.connectStatus.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Loads a resource and gives it bounds of width by height in dp, converted to pixels. When the
     * fragment is detached it falls back to the application context.
     */
    private Drawable getDrawable(int resourceId, int width, int height) {
        Drawable drawable = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(resourceId);
        drawable.setBounds(0, 0,
                (int) SizeTransform.dp2px(width, getActivity() == null ? WatchApplication.getmContext() : getActivity()),
                (int) SizeTransform.dp2px(height, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        return drawable;
    }

    public void goMoreDialPage() {
        // Falls back to the application context when the fragment has no activity, as the other
        // page routes below also do.
        new PageRoute().startDialSetPage(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void goDrinkPage() {
        new PageRoute().startDrinkPage(getActivity() == null ? WatchApplication.getmContext() : getActivity());
    }

    public void findWatch() {
        // getContext() is used directly here, so this must be called while the fragment is
        // attached.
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

    public void goPressMonitorPage() {
        Intent intent = new Intent(getContext(), PressureDetectionActivity.class);
        Gson gson = new Gson();
        // The combination is sent as a JSON string under "BleCombination". If it was never set,
        // Gson writes the literal text "null".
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
        // The extras are read back by the keys "vId" and "data", so those keys must match on the
        // receiving side.
        Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), VibrateModeActivity.class);
        intent.putExtra("vId", vId);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void goTakePage() {

        addPermissionList();
        // The camera permission is only checked here, never requested. Without it the user sees a
        // toast and the camera page is not opened.
        if (!PermissionUtils.hasPermissions(getActivity(), mPermissionList.toArray(new String[0]))) {
            showToast(getString(com.common.lib.R.string.Please_turn_on_camera_permissions));
            return;
        }
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), CustomCameraActivity.class);
    }

    /**
     * The list is rebuilt on every call, so it always holds exactly the camera permission, with no
     * duplicates.
     */
    private void addPermissionList() {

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

}
