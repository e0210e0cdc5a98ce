/*
 * Shows the user's paired watches in a swipeable list and handles adding, switching and deleting
 * them. initView subscribes to the view model's device list and asks it to load; each delivered
 * list goes through setUI into bindData, which rebuilds the adapter and swipe menu. Switching
 * marks a device current, moves it to the top, saves it and broadcasts a connect request, showing
 * a waiting dialog that the next list delivery dismisses. Deleting removes the row and, for the
 * current device, resets stored preferences and broadcasts an unbind. Adding checks the device
 * limit, Bluetooth, BLE support, permissions and location before opening the scanner.
 */
package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.model.UideviceInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.utils.BluePermissionUtils;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.DeviceListAdapter;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.dailog.SwitchDeviceDialog;
import com.pelrorel.watch_app.databinding.FragmentDeviceListBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.ScanDeviceActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DeviceListFragment extends BaseFragment<FragmentDeviceListBinding> {
    /**
     * Last list delivered by the view model; it is never null after setUI. bindData hands this
     * same list to the adapter, so in-place edits here (the swap on switch, the remove on delete)
     * are what the rows show.
     */
    private List<UideviceInfo> mDeviceDataList;//设备数据列表
    private DeviceListAdapter mAdapter;//适配器
    private DeviceFragmentModel deviceFragmentModel;

    /**
     * All three are checked together before scanning; if any one is missing, the user goes through
     * the permission dialog instead of the scanner.
     */
    private final String[] permissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    /**
     * Both dialogs are created on first use and reused. Their callbacks read mDeviceData and
     * mDeletePosition when the user confirms, which is why those are fields rather than captured
     * locals.
     */
    private SwitchDeviceDialog mSwitchDeviceDialog;
    private SwitchDeviceDialog mDeleteDeviceDialog;

    //当前点击的设备
    private UideviceInfo mDeviceData;
    /**
     * Row index picked in the swipe menu. The delete confirmation checks it against the list size
     * again because the list can be replaced between the swipe and the confirm.
     */
    private int mDeletePosition;
    /**
     * clickButton and clickTime throttle scanning in toScan: clickButton counts taps that reached
     * the scanner, and clickTime holds when the current window of taps began.
     */
    private int clickButton = 0;
    private long clickTime;
    /**
     * Consent dialog for switching, built once and released in onDestroy.
     */
    PermissionDialog permissionDialog;

    @Override
    public int layoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void initView() {
        // Scoped to this fragment, so the model outlives configuration changes; observing with the
        // fragment as owner delivers lists only while it is started.
        deviceFragmentModel = new ViewModelProvider(this).get(DeviceFragmentModel.class);
        deviceFragmentModel.deviceDataList.observe(this, new Observer<List<UideviceInfo>>() {
            @Override
            public void onChanged(List<UideviceInfo> uideviceInfos) {
                setUI(uideviceInfos);
            }
        });

        //添加设备
        layoutDataBinding.ivAddDevice.setOnClickListener(view -> {
            Log.e(TAG, "点击添加设备");
            // At most six devices: with six or more already listed, the tap only shows a toast.
            if (mDeviceDataList != null && mDeviceDataList.size() >= 6) {
                ToastUtils.showToast(getString(com.common.lib.R.string.add_max_device));
                return;
            }
            // The checks run in order and each failure returns early, so the scanner opens only
            // after every check passes.
            if (ButtonUtils.isFastDoubleAddWatchClick()) {
                EABleFileUtils.getEaBleFileUtils().saveLog("两次点击添加设备--拦截");
                return;
            }
            if (!(EABleManager.getInstance().isEnabled())) {
                showToast(getString(com.common.lib.R.string.BluetoothNotOn));
                EABleFileUtils.getEaBleFileUtils().saveLog("点击添加设备--蓝牙未打开");
                return;
            }
            BluePermissionUtils bluePermissionUtils = new BluePermissionUtils();
            // Falls back to the application context when the fragment has no activity.
            if (!bluePermissionUtils.ifSupportBLE(getActivity() == null ? WatchApplication.getmContext() : getActivity())) {
                EABleFileUtils.getEaBleFileUtils().saveLog("点击添加设备——Ble Bluetooth not supported");
                showToast("Ble Bluetooth not supported");
                return;
            }
            boolean permission = PermissionUtils.hasPermissions(getActivity(), permissionList);
            // When permissions are missing, confirming the dialog only requests them with the
            // SCAN_DEVICE request code. This tap never reaches toScan, so the user taps again once
            // they are granted.
            if (!permission) {
                PermissionDialog dialog = new PermissionDialog(getContext(), 0);
                dialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                    @Override
                    public void onSure() {
                        PermissionUtils.requestPermissions(getActivity(), permissionList, PermissionUtils.SCAN_DEVICE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                return;
            }
            toScan();
        });
        // Starts the first load. The list reaches the screen through the observer above, not
        // through this call.
        updateUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 更新UI数据
     */
    public void updateUI() {
        // Before initView has run the model is null, so the call does nothing.
        if (deviceFragmentModel != null) {
            deviceFragmentModel.getDeviceDataList();
        }
    }

    private void setUI(List<UideviceInfo> deviceDataList) {
        mDeviceDataList = deviceDataList;
        // Closes the waiting dialog that a device switch shows, once the refreshed list arrives.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        // A null delivery becomes an empty list so that bindData and the size checks in the click
        // handlers can index it safely.
        if (mDeviceDataList == null) {
            mDeviceDataList = new ArrayList<>();
        }
        LogUtils.e(TAG, "setUI: " + new Gson().toJson(mDeviceDataList));
        bindData();
    }

    /**
     * 设置适配器
     */
    private void bindData() {
        // A new adapter is built on every call, including after each delete, so row state lives
        // only in mDeviceDataList.
        mAdapter = new DeviceListAdapter(getContext(), mDeviceDataList);
        mAdapter.setCallBackListener(new DeviceListAdapter.CallBackListener() {
            @Override
            public void deviceSwitch(UideviceInfo deviceData) {
                mDeviceData = deviceData;
                LogUtils.e(TAG, "点击切换设备：" + mDeviceData.toString());
                // The confirm callback is attached once. It reads mDeviceData when it runs, so
                // later taps switch to the device tapped most recently.
                if (mSwitchDeviceDialog == null) {
                    mSwitchDeviceDialog = new SwitchDeviceDialog(getContext(), 0);
                    mSwitchDeviceDialog.setCallBackListener(() -> {
                        // Hops to the UI thread because the work touches dialogs and the adapter;
                        // if no activity is attached, the switch is dropped.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                // Unless the stored consent_service value is 2, the switch waits
                                // until the user confirms the consent dialog. Cancelling does
                                // nothing. Both branches then run the same switch steps.
                                if (SharedUtils.getInteger("consent_service") != 2) {
                                    if (permissionDialog == null) {
                                        permissionDialog = new PermissionDialog(getActivity(), 5);
                                        permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                            @Override
                                            public void onSure() {
                                                // Nothing happens without user info, so the waiting
                                                // dialog is not shown either.
                                                if (UIDataProvider.getUserInfo() != null) {
                                                    List<UideviceInfo> changeList = new ArrayList<>();
                                                    int changePosition = 0;
                                                    // Marks the chosen device current and clears the
                                                    // flag on every other entry, matching by address
                                                    // without regard to case, and records its index.
                                                    for (int i = 0; i < mDeviceDataList.size(); i++) {
                                                        UideviceInfo uideviceInfo = mDeviceDataList.get(i);
                                                        if (uideviceInfo.deviceAddress.equalsIgnoreCase(mDeviceData.deviceAddress)) {
                                                            changePosition = i;
                                                            mDeviceData.isCurrentDevice = true;
                                                            uideviceInfo = mDeviceData;

                                                        } else {
                                                            uideviceInfo.isCurrentDevice = false;
                                                        }
                                                        changeList.add(uideviceInfo);
                                                    }
                                                    // Moves the chosen device to the top; if no address
                                                    // matched, changePosition stays 0 and the swap does
                                                    // nothing. Example: choosing row 3 of four swaps
                                                    // rows 0 and 3, so the old first device lands at row
                                                    // 3, not row 1.
                                                    Collections.swap(mDeviceDataList, changePosition, 0);
                                                    mAdapter.notifyDataSetChanged();
                                                    // Saves the choice in two stores before asking the
                                                    // connection side to connect. The device goes out as
                                                    // JSON in the broadcast, and its name is cached as
                                                    // the watch name.
                                                    DeviceListUtils.saveDeviceList(mDeviceData.deviceName, mDeviceData.deviceSn,
                                                            mDeviceData.deviceAddress, SharedUtils.getString("user_id"),
                                                            mDeviceData.deviceCode, mDeviceData.deviceId, mDeviceData.uDeviceIcon,
                                                            mDeviceData.uDialLimitSize);
                                                    new BlueToothInfoUtils().saveBlueAccountInfo(mDeviceData.deviceName, mDeviceData.deviceAddress, mDeviceData.deviceSn,
                                                            mDeviceData.deviceCode, mDeviceData.deviceId, mDeviceData.uDialLimitSize, mDeviceData.uDeviceIcon);

                                                    LogUtils.e(TAG, "发送广播连接蓝牙");
                                                    UiSendBroadcast.sendStartConnBroadcast(new Gson().toJson(mDeviceData));
                                                    SharedUtils.cacheString("watch_name", mDeviceData.deviceName);
                                                    // Stays up until the next list delivery reaches
                                                    // setUI.
                                                    if (waitingDialog != null && !waitingDialog.isShowing()) {
                                                        waitingDialog.show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                    if (!permissionDialog.isShowing()) {
                                        permissionDialog.show();
                                    }
                                } else {
                                    // Same steps as the consent path, run straight away when
                                    // consent is not needed.
                                    if (UIDataProvider.getUserInfo() != null) {
                                        List<UideviceInfo> changeList = new ArrayList<>();
                                        int changePosition = 0;
                                        for (int i = 0; i < mDeviceDataList.size(); i++) {
                                            UideviceInfo uideviceInfo = mDeviceDataList.get(i);
                                            if (uideviceInfo.deviceAddress.equalsIgnoreCase(mDeviceData.deviceAddress)) {
                                                changePosition = i;
                                                mDeviceData.isCurrentDevice = true;
                                                uideviceInfo = mDeviceData;

                                            } else {
                                                uideviceInfo.isCurrentDevice = false;
                                            }
                                            changeList.add(uideviceInfo);
                                        }
                                        Collections.swap(mDeviceDataList, changePosition, 0);
                                        mAdapter.notifyDataSetChanged();
                                        DeviceListUtils.saveDeviceList(mDeviceData.deviceName, mDeviceData.deviceSn,
                                                mDeviceData.deviceAddress, SharedUtils.getString("user_id"),
                                                mDeviceData.deviceCode, mDeviceData.deviceId, mDeviceData.uDeviceIcon,
                                                mDeviceData.uDialLimitSize);
                                        new BlueToothInfoUtils().saveBlueAccountInfo(mDeviceData.deviceName, mDeviceData.deviceAddress, mDeviceData.deviceSn,
                                                mDeviceData.deviceCode, mDeviceData.deviceId, mDeviceData.uDialLimitSize, mDeviceData.uDeviceIcon);

                                        LogUtils.e(TAG, "发送广播连接蓝牙");
                                        UiSendBroadcast.sendStartConnBroadcast(new Gson().toJson(mDeviceData));
                                        SharedUtils.cacheString("watch_name", mDeviceData.deviceName);
                                        if (waitingDialog != null && !waitingDialog.isShowing()) {
                                            waitingDialog.show();
                                        }
                                    }
                                }


                            });
                        }
                    });
                }
                mSwitchDeviceDialog.show();
            }

            @Override
            public void addDevice() {

            }
        });

        // Detaches the old adapter so the swipe menu creator and click listener are installed
        // before the new adapter is attached.
        layoutDataBinding.deviceRecyclerView.setAdapter(null);
        layoutDataBinding.deviceRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Returning without adding an item leaves the row with no swipe menu. A row gets a
            // delete item only if it exists, is not the current device while connected, and is not
            // the last device left. A current device that is disconnected can still be deleted.
            if (mDeviceDataList==null||mDeviceDataList.size()<=position){
                return;
            }
            if (mDeviceDataList.get(position).isCurrentDevice&&UIDataProvider.getConnectState()){
                return;
            }
            if (mDeviceDataList.size() == 1) {
                Log.e(TAG, "只有一个,禁止删除");
                return;
            }
            // The delete item is sized from shared dimension resources so it matches the row
            // height.
            int width = getResources().getDimensionPixelSize(com.common.lib.R.dimen.dp_42);
            int height = getResources().getDimensionPixelOffset(com.common.lib.R.dimen.dp_64);
            Drawable drawable = getContext().getDrawable(com.common.lib.R.mipmap.device_delete);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(getContext().getDrawable(com.common.lib.R.drawable.device_delete_bg))
                    .setImage(drawable)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);

        });
        layoutDataBinding.deviceRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // The menu is closed before the confirmation dialog opens, so the row is not left open
            // behind it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // -1: 右侧菜单
            if (direction == -1) {
                // Stored in the field so that the reused dialog callback deletes the row swiped
                // most recently.
                mDeletePosition = position;
                Log.e(TAG, "删除设备");
                if (mDeleteDeviceDialog == null) {
                    mDeleteDeviceDialog = new SwitchDeviceDialog(getContext(), 1);
                    mDeleteDeviceDialog.setCallBackListener(() -> {
                        // Checks the index again, since the list may have been replaced or
                        // shortened since the swipe.
                        if (mDeviceDataList == null || mDeviceDataList.size() == 0 || mDeviceDataList.size() <= mDeletePosition) {
                            return;
                        }
                        LogUtils.e(TAG, "删除设备: " + mDeletePosition + " " + mDeviceDataList.get(mDeletePosition).toString());
                        UideviceInfo device = mDeviceDataList.get(mDeletePosition);
                        // Deleting the current device wipes the stored preferences but keeps the
                        // login time and, when not empty, the user name, device info, fixed sport,
                        // device list and user id; isFirst is written as false. Each value is read
                        // before clearAllData, because that call would erase it.
                        if (device.isCurrentDevice) {
                            UiSendDeviceOrder.closeFindPhone();
                            long loginTime = SharedUtils.getLong("login_time");
                            String userName = SharedUtils.getString("user_name");
                            String deviceInfo = SharedUtils.getString("device_info");
                            String fixedSport = SharedUtils.getString("fixed_sport");
                            String deviceList = SharedUtils.getString("device_list");
                            String userId = SharedUtils.getString("user_id");
                            SharedUtils.clearAllData();
                            SharedUtils.cacheBoolean("isFirst", false);
                            SharedUtils.cacheLong("login_time", loginTime);
                            if (!TextUtils.isEmpty(deviceInfo) && !"".equalsIgnoreCase(deviceInfo)) {
                                SharedUtils.cacheString("device_info", deviceInfo);
                            }
                            if (!TextUtils.isEmpty(userName)) {
                                SharedUtils.cacheString("user_name", userName);
                            }
                            if (!TextUtils.isEmpty(fixedSport)) {
                                SharedUtils.cacheString("fixed_sport", fixedSport);
                            }
                            if (!TextUtils.isEmpty(deviceList)) {
                                SharedUtils.cacheString("device_list", deviceList);
                            }
                            if (!TextUtils.isEmpty(userId)) {
                                SharedUtils.cacheString("user_id", userId);
                            }
                            // Tells the connection side to unbind only after the local state has
                            // been reset.
                            UiSendBroadcast.sendUnbindBroadcast();
                        }
                        // Removes the device from the stored list for this user and then from the
                        // list in memory. It then rebuilds the adapter so the swipe menus are
                        // worked out again; for example, a single remaining device loses its
                        // delete item.
                        DeviceListUtils.deleteDevice(device.deviceAddress, device.deviceSn, SharedUtils.getString("user_id"));
                        mDeviceDataList.remove(mDeletePosition);
                        bindData();

                    });

                }
                mDeleteDeviceDialog.show();
            }
        });
        layoutDataBinding.deviceRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 搜索设备
     */
    private void toScan() {
        LocationManager locationManager = (LocationManager) (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getSystemService(Context.LOCATION_SERVICE);
        // Without a location manager, the add attempt is only logged and stops here.
        if (locationManager == null) {
            EABleFileUtils.getEaBleFileUtils().saveLog("点击添加设备——locationManager == null");
            return;
        }
        // 判断GPS模块是否开启
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Scanning needs location turned on; with GPS off, only a toast is shown.
        if (gpsEnabled) {
            Log.e(TAG, "点击次数:" + clickButton);
            // From the fifth tap on, a tap within 30 s of the window start is refused. Example:
            // taps at 0, 5, 10 and 15 s raise the count to 4 with clickTime at 0. A tap at 20 s is
            // blocked because 20000 < 30000 and the count stays 4. A tap at 31 s passes, resetting
            // the count to 1 and clickTime to 31 s.
            if (clickButton > 3) {
                long clickTimeCurrent = Calendar.getInstance().getTimeInMillis();
                if (Math.abs(clickTimeCurrent - clickTime) < 30 * 1000) {
                    showToast(getString(com.common.lib.R.string.scan_freq_high));
                    return;
                }
                Log.e(TAG, "大于30秒");
                // After a reset the next three taps pass freely, and the following tap is tested
                // against the new window.
                clickButton = 1;
                clickTime = Calendar.getInstance().getTimeInMillis();
            } else {
                if (clickButton == 0) {
                    // Only the very first tap sets clickTime here. Later windows start at a reset,
                    // which leaves the count at 1 rather than 0.
                    clickTime = Calendar.getInstance().getTimeInMillis();
                }
                clickButton++;
            }
            // The scanner screen opens 200 ms after the tap rather than immediately. getActivity
            // is checked again at that point: a fragment that has detached in the meantime opens
            // nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent scanIntent = new Intent((getActivity() == null ? WatchApplication.getmContext() : getActivity()), ScanDeviceActivity.class);
                    if (getActivity() != null) startActivity(scanIntent);
                }
            }, 200);


        } else {
            showToast(getString(com.common.lib.R.string.Turn_position));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the consent dialog so it is not held past the fragment; the next switch builds
        // a new one.
        if (permissionDialog != null) {
            permissionDialog.destroyDialog();
            permissionDialog = null;
        }
        super.onDestroy();

    }



}
