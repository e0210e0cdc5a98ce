/*
 * Drives the device tab, which shows either an add-device entry or a two-page pager (current
 * device, all devices), depending on the stored user and device list. initView subscribes to three
 * LiveData streams of DeviceFragmentModel and then calls queryPerson; the person result flows into
 * setUI, which either builds the pager through initFragment or asks the model for the device list,
 * whose observer picks between the add-device entry and the pager. Connection-status events either
 * refresh both pages after a short delay or send a reconnect broadcast. Add-device taps pass
 * Bluetooth, BLE and permission checks before toScan, which hands off to the current-device page
 * once it exists and otherwise opens the scan screen with a rate limit. Public methods let the
 * host forward binding, connection and address-book events.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.model.UideviceInfo;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.utils.BluePermissionUtils;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.DeviceFragmentPagerAdapter;
import com.pelrorel.watch_app.been.DeviceFunction;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.FragmentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.ScanDeviceActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> {

    /**
     * Pages in pager order: index 0 is the current-device page, index 1 the device list; stays
     * null until initFragment first runs, which bindEnd and connectSuccess use as their "pager not
     * built" test.
     */
    private List<Fragment> mFragmentList;

    private DeviceFragmentModel deviceFragmentModel;

    private CurrentDeviceFragment mCurrentDeviceFragment;
    private DeviceListFragment mDeviceListFragment;
    private DeviceFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Tab titles indexed by pager position, read by onConfigureTab, so its order must match
     * mFragmentList.
     */
    private List<String> tabString;
    /**
     * Written on each page selection.
     */
    private int mSelectedPosition;

    /**
     * Checked together before scanning; if any is missing, the user must confirm the dialog before
     * all three are requested.
     */
    private final String[] permissionList = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};

    @Override
    public int layoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public void initView() {
        deviceFragmentModel = new ViewModelProvider(this).get(DeviceFragmentModel.class);
        // A null event or a null person inside it is handled in setUI; only a null wrapper is
        // dropped here.
        deviceFragmentModel.personMutable.observe(this, new Observer<DeviceFunction>() {
            @Override
            public void onChanged(DeviceFunction personDeviceFunction) {
                if (personDeviceFunction != null) {
                    setUI(personDeviceFunction.person);
                }
            }
        });
        deviceFragmentModel.deviceDataList.observe(this, new Observer<List<UideviceInfo>>() {
            @Override
            public void onChanged(List<UideviceInfo> uideviceInfos) {
                // Empty or null list: hide the device area and show the add-device entry. Any
                // non-empty list goes straight to initFragment.
                if (uideviceInfos == null || uideviceInfos.isEmpty()) {
                    layoutDataBinding.llDevice.setVisibility(View.GONE);
                    layoutDataBinding.addDevice.setVisibility(View.VISIBLE);
                    // Each tap passes four gates in order: a double-tap filter, Bluetooth switched
                    // on, BLE supported, then permissions; only when all pass does toScan run.
                    layoutDataBinding.addDevice.setOnClickListener(v -> {
                        Log.e(TAG, "点击添加设备");
                        if (ButtonUtils.isFastDoubleAddWatchClick()) {
                            EABleFileUtils.getEaBleFileUtils().saveLog("两次点击添加设备--拦截");
                            return;
                        }
                        if (!EABleManager.getInstance().isEnabled()) {
                            showToast(getString(com.common.lib.R.string.BluetoothNotOn));
                            EABleFileUtils.getEaBleFileUtils().saveLog("点击添加设备--蓝牙未打开");
                            return;
                        }
                        BluePermissionUtils bluePermissionUtils = new BluePermissionUtils();
                        // getActivity() is null when the fragment is detached, so the application
                        // context is the fallback here and in later calls.
                        boolean ifSupportBLE = bluePermissionUtils.ifSupportBLE(getActivity() == null ? WatchApplication.getmContext() : getActivity());
                        if (!ifSupportBLE) {
                            EABleFileUtils.getEaBleFileUtils().saveLog("点击添加设备——Ble Bluetooth not supported");
                            showToast("Ble Bluetooth not supported");
                        } else {
                            boolean hasPermissions = PermissionUtils.hasPermissions(getActivity(), permissionList);
                            if (!hasPermissions) {
                                PermissionDialog permissionDialog = new PermissionDialog(getContext(), 0);
                                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                    @Override
                                    public void onSure() {
                                        // The SCAN_DEVICE request code is how the permission
                                        // result is told apart once it comes back.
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

                    });
                } else {
                    initFragment();
                }
            }
        });
        deviceFragmentModel.connectMutable.observe(this, new Observer<MainDeviceConnectStatus>() {
            @Override
            public void onChanged(MainDeviceConnectStatus status) {
                if (status != null) {
                    // type 0 with a true status triggers a full refresh; type 1 with a false
                    // status means the device dropped and a reconnect is requested by broadcast.
                    // Other combinations are ignored.
                    if (status.type == 0 && status.status) {
                        updateUI();
                    }
                    if (status.type == 1 && !status.status) {
                        //设备断开连接，尝试重连
                        getContext().sendBroadcast(new Intent().setAction("com.east.apex.start.connect"));
                    }
                }
            }
        });
        // Starts the data chain: the person result reaches setUI through personMutable.
        deviceFragmentModel.queryPerson();
    }

    @Override
    public void setTitle() {
        super.setTitle();
        // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set first to a
        // 40dp square; without them the icon would have zero size.
        Drawable imgDrawable = getResources().getDrawable(com.common.lib.R.mipmap.add_device_icon);
        imgDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(40, getActivity() == null ? WatchApplication.getmContext() : getActivity()), (int) SizeTransform.dp2px(40, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        layoutDataBinding.tvAddDevice.setCompoundDrawablesRelative(imgDrawable, null, null, null);
    }

    /**
     * Three outcomes. A stored device name means the person is registered in the local device list
     * and the pager is shown. An empty name means the device is looked up by user id, and if one
     * is found its fields are copied into the person and saved, so later reads find the name. If
     * no person or no device is found, the model reloads the device list and its observer decides
     * what to show.
     */
    private void setUI(Person person) {
        if (person != null) {
            if (!TextUtils.isEmpty(person.uDeviceName)) {
                layoutDataBinding.llDevice.setVisibility(View.VISIBLE);
                layoutDataBinding.addDevice.setVisibility(View.GONE);
                DeviceListUtils.saveDeviceList(person.uDeviceName, person.uSnNo, person.uDeviceAddress, person.uId, person.uDeviceCode, person.uDeviceId, person.uDeviceIcon, person.uDialLimitSize);
                initFragment();
            } else {
                UideviceInfo currentDevice = DeviceListUtils.getCurrentDevice(person.uId);
                if (currentDevice != null) {
                    layoutDataBinding.llDevice.setVisibility(View.VISIBLE);
                    layoutDataBinding.addDevice.setVisibility(View.GONE);
                    person.uDeviceName = currentDevice.deviceName;
                    person.uDeviceCode = currentDevice.deviceCode;
                    person.uSnNo = currentDevice.deviceSn;
                    person.uDeviceAddress = currentDevice.deviceAddress;
                    person.uDeviceId = currentDevice.deviceId;
                    person.uDeviceIcon = currentDevice.uDeviceIcon;
                    person.uDialLimitSize = currentDevice.uDialLimitSize;
                    UIDataProvider.saveUserInfo(person);
                    initFragment();
                } else {
                    deviceFragmentModel.getDeviceDataList();
                }
            }
        } else {
            Log.e(TAG, "未获取到个人信息");
            deviceFragmentModel.getDeviceDataList();
        }


    }


    /**
     * Builds the pager only on the first call; later calls only notify the existing adapter to
     * rebind its pages.
     */
    private void initFragment() {
        if (mFragmentPagerAdapter == null) {
            mFragmentList = new ArrayList<>();
            tabString = new ArrayList<>();
            tabString.add(getString(com.common.lib.R.string.current_device));
            tabString.add(getString(com.common.lib.R.string.all_device));

            mCurrentDeviceFragment = new CurrentDeviceFragment();
            mDeviceListFragment = new DeviceListFragment();


            mFragmentList.add(mCurrentDeviceFragment);
            mFragmentList.add(mDeviceListFragment);

            mFragmentPagerAdapter = new DeviceFragmentPagerAdapter(this, mFragmentList);
            layoutDataBinding.viewPager2.setAdapter(mFragmentPagerAdapter);
            // Jumps to page 0 without animation, so the current-device page is shown first.
            layoutDataBinding.viewPager2.setCurrentItem(0, false);
            // With a limit of 2, both pages stay created off screen, so updateUI can reach the
            // device-list page even before the user opens it.
            layoutDataBinding.viewPager2.setOffscreenPageLimit(mFragmentList.size());
            // ViewPager2's first child is its internal RecyclerView; turning off overscroll there
            // removes the edge glow on swipes past the first or last page.
            View firstChild = layoutDataBinding.viewPager2.getChildAt(0);
            if (firstChild instanceof RecyclerView) {
                firstChild.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
            }
            layoutDataBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    mSelectedPosition = position;
                    super.onPageSelected(position);
                    LogUtils.e(TAG, "onPageSelected " + position);

                }
            });
            initTabLayout();
        } else {
            Log.e(TAG, "设备适配器不存在");
        }
        mFragmentPagerAdapter.notifyDataSetChanged();
    }


    // 初始化TabLayout
    private void initTabLayout() {
        LogUtils.e(TAG, "initTabLayout");
        // Links the tab strip to the pager so tabs follow page swipes and taps select pages; tab
        // views are configured once per position.
        new TabLayoutMediator(layoutDataBinding.tabLayout, layoutDataBinding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                LogUtils.e(TAG, "onConfigureTab " + position);
                // The custom view is inflated only if the tab has none yet, so reconfiguring a tab
                // does not replace its view.
                if (tab.getCustomView() == null) {
                    LogUtils.e(TAG, "setCustomView " + position);
                    TextView tabView = (TextView) LayoutInflater.from((getActivity() == null ? WatchApplication.getmContext() : getActivity())).inflate(R.layout.sport_goal_setting_tab, null);
                    tabView.setText(tabString.get(position));
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tab.setCustomView(tabView);
                }


            }
        }).attach();
    }

    /**
     * Does nothing until the pager has created the current-device page.
     */
    public void goBookAddress() {
        if (mCurrentDeviceFragment != null){
            mCurrentDeviceFragment.goBookAddress();
        }
    }
    /**
     * Scan-opening counter and the time of the first counted tap in the current window; both start
     * at 0 as field defaults.
     */
    private int clickButton;
    private long clickTime;

    /**
     * Once the pager exists, scanning is fully delegated to the current-device page. Otherwise the
     * scan screen opens only when GPS is on and no more than four times per 30-second window.
     * Trace: taps 1 to 4 raise clickButton from 0 to 4, with clickTime taken at tap 1, and each
     * opens the scan. Tap 5 at 20s finds clickButton 4 > 3 and less than 30 000 ms elapsed, so it
     * shows a toast and returns. Tap 5 at 35s instead resets the count to 1, restarts the window
     * and opens the scan.
     */
    public void toScan() {
        if (mCurrentDeviceFragment != null) {
            mCurrentDeviceFragment.toScan();
        } else {
            LocationManager locationManager = (LocationManager) (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isOpen) {
                    Log.e(TAG, "点击次数:" + clickButton);
                    if (clickButton > 3) {
                        //扫描过于频繁
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        // abs keeps the gap positive even if the system clock moved backwards,
                        // which would then count as a recent tap.
                        long l = Math.abs(timeInMillis - clickTime);
                        if (l < 30 * 1000) {
                            showToast(getString(com.common.lib.R.string.scan_freq_high));
                            return;
                        } else {
                            Log.e(TAG, "大于30秒");
                            clickButton = 1;
                            clickTime = Calendar.getInstance().getTimeInMillis();
                        }

                    } else {
                        if (clickButton == 0) {
                            clickTime = Calendar.getInstance().getTimeInMillis();
                        }
                        clickButton = (clickButton + 1);
                    }
                    Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), ScanDeviceActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getString(com.common.lib.R.string.Turn_position));
                }

            } else {
                EABleFileUtils.getEaBleFileUtils().saveLog("点击添加设备——locationManager == null");
            }
        }

    }


    public void updateUI() {
        // The no-argument Handler posts to the calling thread's looper; the 50 ms delay runs the
        // refresh just after the status event is handled.
        new Handler().postDelayed(() -> {
            // The fragment may be detached by the time the delayed task runs; skipping it avoids
            // using a dead context.
            if (getContext() != null) {
                if (deviceFragmentModel != null) {
                    deviceFragmentModel.queryPerson();
                }
                // A child is refreshed only while it is added, has a view and is not being
                // detached or removed, so updateUI never touches a missing view; each skip is
                // written to the log file.
                if (mCurrentDeviceFragment != null && mCurrentDeviceFragment.isAdded() && mCurrentDeviceFragment.getView() != null && !mCurrentDeviceFragment.isDetached() && !mCurrentDeviceFragment.isRemoving()) {
                    mCurrentDeviceFragment.updateUI();
                } else {
                    LogUtils.i(TAG, "当前设备无法更新状态");
                    EABleFileUtils.getEaBleFileUtils().saveLog("当前设备无法更新状态");
                }
                if (mDeviceListFragment != null && mDeviceListFragment.isAdded() && mDeviceListFragment.getView() != null && !mDeviceListFragment.isDetached() && !mDeviceListFragment.isRemoving()) {
                    mDeviceListFragment.updateUI();
                } else {
                    LogUtils.i(TAG, "所有设备无法更新状态");
                    EABleFileUtils.getEaBleFileUtils().saveLog("所有设备无法更新状态");
                }
            }
        }, 50);

    }

    private void refreshFragment() {
        if (mFragmentPagerAdapter != null) {
            mFragmentPagerAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again, the model is asked for the connection status with
        // type 0, the type the connect observer answers with a refresh; stale or dying views are
        // skipped.
        if (getView() == null || isDetached() || isRemoving()) {
            return;
        }
        LogUtils.e(TAG, "设备视图显示 " + hidden);
        if (!hidden && deviceFragmentModel != null) {
            deviceFragmentModel.getConnectStatus(0);
        }

    }

    /**
     * 配对绑定完成
     */
    public void bindEnd() {
        // Returns early before the pager exists; after that it shows the current-device page and
        // asks for the connection status with type 1, the type the observer uses for reconnects.
        if (getContext() == null || mFragmentList == null) {
            return;
        }
        layoutDataBinding.viewPager2.setCurrentItem(0, false);
        if (deviceFragmentModel != null) {
            deviceFragmentModel.getConnectStatus(1);
        }

    }

    /**
     * Same guard as bindEnd: it only switches to the current-device page, with no status request.
     */
    public void connectSuccess() {
        if (getContext() == null || mFragmentList == null) {
            return;
        }
        layoutDataBinding.viewPager2.setCurrentItem(0, false);
    }


    @Override
    public void onDestroy() {
        // Drops the ViewModel and child page references so later delegating calls fall into their
        // null checks.
        deviceFragmentModel = null;
        mCurrentDeviceFragment = null;
        mDeviceListFragment = null;
        super.onDestroy();
    }


}
