/*
 * Shows nearby Bluetooth LE watches in a list and lets the user bind one, either by tapping a row
 * or by scanning a QR code that carries an SN or mac value. Scanning starts in onResume and runs
 * through getDevice, scanDevice and getLibScan. getLibScan starts or joins the shared
 * BluetoothScanUtils scan, then fillDeviceList polls its results once a second for up to 30
 * rounds, while LibsScanListener also receives results pushed by the scanner; both merge into
 * allDevice, which backs the adapter. A QR result sets sign or macAddress and posts to mHandler,
 * whose screenDevice pass over allDevice either opens BindHintActivity or falls back to the list.
 * The isDestroy and isResume flags gate every delayed step, and count is shared by the polling
 * loop, the scan-end retries and the QR rescan check.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.model.UideviceInfo;
import com.common.lib.scan.BluetoothScanUtils;
import com.common.lib.scan.EABleScanListener;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleDevice;
import com.pelrorel.watch_app.adapter.ScanDeviceAdapter;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.ActivityScanDeviceBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 扫描蓝牙设备页面
 */
public class ScanDeviceActivity extends BaseActivity<ActivityScanDeviceBinding> {

    /**
     * Supplies the layout that the base class inflates into dataBinding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_scan_device;
    }

    /**
     * Adapter over allDevice, built in initData and released in onDestroy.
     */
    private ScanDeviceAdapter scanDeviceAdapter;

    /**
     * Devices shown in the list, in display order. The adapter holds this same list, so it is
     * changed in place and only nulled in onDestroy.
     */
    private List<EABleDevice> allDevice;
    /**
     * Shared counter: one-second polling rounds in fillDeviceList (stops at 30), scan-end
     * broadcast retries (stops at 3), and the test in showQrCode and screenDevice for a finished
     * poll. startScanDevice resets it to 0.
     */
    private int count;

    //记录是否被销毁
    private boolean isDestroy;

    //用于判断当前页面是否处在前台
    private boolean isResume;

    /**
     * Row index picked in bindDevice; -1 until a row is tapped.
     */
    private int clickPosition = -1;


    /**
     * Address, name and sign of the tapped row, copied into the BindHintActivity intent by
     * bindDevice.
     */
    private String blueAddress;
    private String blueName;
    private String blueSerial;


    /**
     * Serial read from a QR code (SN=...), or the sign of the device matched by mac. It is cleared
     * each time the QR view opens and compared ignoring case against getDeviceSign in
     * screenDevice.
     */
    private String sign;
    /**
     * Devices already bound to the user, parsed from the Person.deviceList JSON in getLibScan;
     * null when there is no user or the string is empty. A QR value found here is reported as
     * already bound, and the list is also passed to the scan start.
     */
    private List<UideviceInfo> mDeviceDataList;

    //动态申请权限
    private final int LOCATION_REQUEST_CODE = 50;

    /**
     * Kept so showQrCode can pass it to RemoteView.onCreate when the camera view is built later.
     */
    private Bundle mSavedInstanceState;
    /**
     * Consent dialog, created lazily and reused; its listener is replaced each time before it is
     * shown.
     */
    private PermissionDialog mPermissionDialog;

    //重新添加手表
    private boolean isAddWatch;
    /**
     * Bluetooth address read from a QR code (mac=...). screenDevice uses it only when sign is
     * empty.
     */
    private String macAddress;

    /**
     * One listener instance. It is handed to the scan singleton in getLibScan and removed on back,
     * on close and when the QR scanner opens.
     */
    private LibsScanListener scanDeviceListener;
    /**
     * Receiver for the scan-end broadcast, registered in initData and unregistered in onDestroy.
     */
    private RecvScanPauseBroadcast recvScanPauseBroadcast;
    /**
     * Address and name of the device matched by screenDevice. Message 68 sends them with sign to
     * BindHintActivity.
     */
    private String bluetoothAddress, bluetoothName;

    /**
     * Wires up the page once: reads isAddWatch, registers the scan-end receiver, builds the list
     * and its callbacks, and installs the back handler. Scanning itself does not start here but in
     * onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The saved state is needed later by RemoteView.onCreate in showQrCode.
        mSavedInstanceState = savedInstanceState;
        if (getIntent() != null) {
            isAddWatch = getIntent().getBooleanExtra("isAddWatch", false);
        }
        // Set early so scan-end broadcasts that arrive before onResume are still handled.
        isResume = true;
        if (recvScanPauseBroadcast == null) {
            recvScanPauseBroadcast = new RecvScanPauseBroadcast();
        }
        // The same action string is matched again in RecvScanPauseBroadcast.onReceive.
        IntentFilter filter = new IntentFilter("com.east.apex.blue.scan.end");
        // From Android 14, a receiver registered at runtime must state whether it is exported. The
        // exported flag lets broadcasts from other processes reach it; older versions use the
        // plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(recvScanPauseBroadcast, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(recvScanPauseBroadcast, filter);
        }

        // Animated radar drawable, shown in the radar view while scanning.
        Glide.with(this)
                .load(R.drawable.radar)
                .into(dataBinding.radar);

        // The adapter gets this list itself, so later addAll and clear calls here change what it
        // shows once it is notified.
        allDevice = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.deviceList.setLayoutManager(layoutManager);
        scanDeviceAdapter = new ScanDeviceAdapter(this, allDevice);
        // Connect button on a row. A consent_service value of 2 means consent was already given,
        // so binding goes straight ahead; any other value shows the consent dialog first.
        scanDeviceAdapter.setConnectButtonClickListener(new ScanDeviceAdapter.ConnectButtonClickListener() {
            @Override
            public void clickListener(int position) {
                if (SharedUtils.getInteger("consent_service") == 2) {
                    bindDevice(position);
                } else {
                    if (mPermissionDialog == null) {
                        mPermissionDialog = new PermissionDialog(ScanDeviceActivity.this, 5);
                    }
                    mPermissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            // Storing 2 makes later taps skip the dialog. The app-wide connection
                            // is restarted before binding starts.
                            SharedUtils.cacheInteger("consent_service", 2);
                            WatchApplication.getInstance().RestartConnect();
                            bindDevice(position);
                        }

                        @Override
                        public void onCancel() {
                            // Storing 1 brings the dialog back on the next tap, and the row is not
                            // bound.
                            SharedUtils.cacheInteger("consent_service", 1);
                        }
                    });
                    // The guard keeps quick repeated taps from showing the same dialog twice.
                    if (!mPermissionDialog.isShowing()) {
                        mPermissionDialog.show();
                    }
                }
            }
        });
        dataBinding.deviceList.setAdapter(scanDeviceAdapter);


        //设置下拉刷新重新扫描蓝牙
        dataBinding.refreshLayout.setEnableRefresh(true);
        // Pull to refresh restarts the whole scan, unless the shared scanner reports that it is
        // still running.
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!BluetoothScanUtils.getBluetoothScanInstance().isScanning()) {
                    Log.e(TAG, "显示雷达视图");
                    startScanDevice();
                } else {
                    showToast(getString(R.string.Scanning));
                }
                // The refresh spinner closes right away; the radar views show scan progress
                // instead.
                dataBinding.refreshLayout.finishRefresh();
            }
        });
        // Created after the list and adapter exist, so a callback that arrives finds allDevice
        // already set.
        scanDeviceListener = new LibsScanListener();

        // System back stops this page from receiving scan results. When adding a watch, it returns
        // to MainActivity and broadcasts the default-page action; otherwise it sends the reconnect
        // broadcast. Either way the page then closes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Clearing isResume makes pending polls and broadcasts stop touching the list.
                isResume = false;
                BluetoothScanUtils.getBluetoothScanInstance().deleteScanListener(scanDeviceListener);
                if (isAddWatch) {
                    startActivity(new Intent(ScanDeviceActivity.this, MainActivity.class));
                    sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                    finish();
                } else {
                    UiSendBroadcast.sendReconnectBroadcast();
                    finish();
                }
            }
        });

    }

    /**
     * 进行设备绑定
     *
     * @param position
     */
    private void bindDevice(int position) {
        // Setting isDestroy here makes getDevice, fillDeviceList and LibsScanListener all stop
        // once binding starts, even though the activity is not destroyed yet.
        isDestroy = true;
        // Drops pending polling rounds and handler messages, so nothing reopens or refills the
        // list.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
        clickPosition = position;
        // Marks the row as connecting and redraws only that row, passing TAG as the change
        // payload.
        allDevice.get(clickPosition).setConnecting(true);
        scanDeviceAdapter.notifyItemChanged(clickPosition, TAG);


        blueAddress = allDevice.get(position).getDeviceAddress();
        Log.e(TAG, "当前点击蓝牙地址:" + blueAddress);

        blueName = allDevice.get(position).getDeviceName();

        blueSerial = allDevice.get(position).getDeviceSign();

        // Hands the chosen device to BindHintActivity and closes this page, so the binding screen
        // owns the flow from here.
        Intent intent = new Intent(this, BindHintActivity.class);
        intent.putExtra("EABleAddress", blueAddress);
        intent.putExtra("EABleSign", blueSerial);
        intent.putExtra("EABleName", blueName);
        intent.putExtra("isAddWatch", isAddWatch);
        startActivity(intent);
        finish();
    }

    /**
     * Restarts scanning from a clean state: resets the polling count, shows the radar views again,
     * empties the list and reruns getDevice. It is called on pull to refresh, and from showQrCode
     * once a previous poll has finished.
     */
    private void startScanDevice() {
        count = 0;
        dataBinding.radar.setVisibility(View.VISIBLE);
        dataBinding.scanStatus.setVisibility(View.VISIBLE);
        dataBinding.scanDescription.setVisibility(View.VISIBLE);
        allDevice.clear();
        if (scanDeviceAdapter != null) {
            // The list was cleared in place, so the adapter must hear of the full change before
            // new rows arrive.
            scanDeviceAdapter.notifyDataSetChanged();
        }
        getDevice();
    }

    /**
     * Loads the user's bound devices and checks the runtime permissions for the Android version.
     * It then either joins a scan already in progress or starts one, and in each success case
     * restarts the one-second polling chain in fillDeviceList.
     */
    private void getLibScan() {
        // Reset first, so a missing user or an empty string leaves no stale entries behind.
        mDeviceDataList = null;
        Person userInfo = UIDataProvider.getUserInfo();
        if (userInfo != null) {
            String deviceList = userInfo.deviceList;
            if (!TextUtils.isEmpty(deviceList)) {
                // Gson needs the TypeToken to keep the List element type at runtime.
                mDeviceDataList = new Gson().fromJson(deviceList, new TypeToken<List<UideviceInfo>>() {
                }.getType());
            }
        }

        // Android 12 (API 31) and later use the Bluetooth scan permissions; earlier versions need
        // location permission for BLE scans.
        if (Build.VERSION.SDK_INT >= 31) {
            if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult with request code 30, which
                // calls scanDevice again.
                requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 30);
            } else {
                // A scan is already running, so the list is filled from the scanner's results
                // instead of starting a new scan.
                if (BluetoothScanUtils.getBluetoothScanInstance().isScanning()) {

                    Log.e(TAG, "蓝牙正在扫描中,直接填充界面列表");
                    // Pending polls are removed first, so only one polling chain runs at a time.
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    fillDeviceList();
                } else {
                    // For any return value other than 0 or -5, no polling starts and the list
                    // stays as it is.
                    int startState = BluetoothScanUtils.getBluetoothScanInstance().startEABleBluetoothScan(scanDeviceListener, mDeviceDataList);
                    if (startState == 0) {
                        Log.e(TAG, "开启蓝牙扫描成功");
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        fillDeviceList();

                    } else if (startState == -5) {
                        Log.e(TAG, "蓝牙正在扫描");
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        fillDeviceList();
                    }
                }
            }
        } else {
            // Both location permissions are required here, while getDevice accepts either one. The
            // request with code 50 is answered in onRequestPermissionsResult.
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
            } else {
                if (BluetoothScanUtils.getBluetoothScanInstance().isScanning()) {

                    Log.e(TAG, "蓝牙正在扫描中,直接填充界面列表");
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    fillDeviceList();
                } else {
                    int startState = BluetoothScanUtils.getBluetoothScanInstance().startEABleBluetoothScan(scanDeviceListener, mDeviceDataList);
                    if (startState == 0) {
                        Log.e(TAG, "开启蓝牙扫描成功");
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        fillDeviceList();
                    } else if (startState == -5) {
                        Log.e(TAG, "蓝牙正在扫描");
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        fillDeviceList();
                    }
                }
            }
        }
    }

    /**
     * Main-thread handler that drives the QR flow. Message 252 matches against the scanned
     * devices, 68 goes to binding with the matched device, 250 returns to the list after a failed
     * match, and 251 reports a device that is already bound. It also carries the fillDeviceList
     * polling callbacks, so removeCallbacksAndMessages(null) stops both.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 252) {
                //二维码解析成功,在已扫描的设备中筛选
                if (isDestroy || !isResume) {
                    return;
                }
                // The waiting dialog covers the wait while the match runs. It is dismissed on 250,
                // or when showScanDevice brings the list back.
                if (waitingDialog != null && !waitingDialog.isShowing()) {
                    waitingDialog.show();
                }
                // If nothing matches and polling has reached 30 rounds, screenDevice posts 250
                // three seconds later. Otherwise, each later poll or scan callback tries the match
                // again.
                screenDevice();
            } else if (msg.what == 68) {
                //找到二维码对应的设备,跳转绑定
                if (SharedUtils.getInteger("consent_service") == 2) {
                    // Scanning is stopped before the hand-off to BindHintActivity with the device
                    // matched by screenDevice.
                    BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                    Intent intent = new Intent(ScanDeviceActivity.this, BindHintActivity.class);
                    intent.putExtra("EABleAddress", bluetoothAddress);
                    intent.putExtra("EABleSign", sign);
                    intent.putExtra("EABleName", bluetoothName);
                    startActivity(intent);
                    ScanDeviceActivity.this.finish();
                } else {
                    // Same consent flow as the list button, except that cancelling here also stops
                    // scanning and closes the page.
                    if (mPermissionDialog == null) {
                        mPermissionDialog = new PermissionDialog(ScanDeviceActivity.this, 5);
                    }
                    mPermissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            SharedUtils.cacheInteger("consent_service", 2);
                            WatchApplication.getInstance().RestartConnect();
                            BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                            Intent intent = new Intent(ScanDeviceActivity.this, BindHintActivity.class);
                            intent.putExtra("EABleAddress", bluetoothAddress);
                            intent.putExtra("EABleSign", sign);
                            intent.putExtra("EABleName", bluetoothName);
                            startActivity(intent);
                            ScanDeviceActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {
                            SharedUtils.cacheInteger("consent_service", 1);
                            BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                            ScanDeviceActivity.this.finish();
                        }
                    });
                    if (!mPermissionDialog.isShowing()) {
                        mPermissionDialog.show();
                    }
                }
            } else if (msg.what == 250) {
                //扫描结束仍未找到设备,回到设备列表
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
                // The not-found toast shows only while the camera view is still up. The list,
                // title and add button are then restored and the camera view is torn down, as in
                // showScanDevice.
                if (dataBinding.rlQrCode.getVisibility() == View.VISIBLE) {
                    showToast(getString(R.string.DeviceNotFound));
                }
                dataBinding.refreshLayout.setVisibility(View.VISIBLE);
                dataBinding.rlQrCode.setVisibility(View.GONE);
                dataBinding.titleTxt.setText(getString(R.string.ScanDevice));
                dataBinding.addEvent.setVisibility(View.VISIBLE);
                // RemoteView goes through pause, stop, removal and destroy, then is nulled so
                // showQrCode builds a fresh one next time.
                if (remoteView != null) {
                    remoteView.onPause();
                    remoteView.onStop();
                    dataBinding.cameraShow.removeView(remoteView);
                    remoteView.onDestroy();
                    remoteView = null;
                }
            } else if (msg.what == 251) {
                //设备已被绑定
                showToast(getString(R.string.device_is_bind));
            }
        }
    };

    //筛选出与二维码中序列号或蓝牙地址相同的设备
    private void screenDevice() {
        // When a serial was read, sign takes priority and the mac branch is never used. The first
        // match wins: pending handler work is cleared, the match is saved and message 68 is
        // posted. Example: sign "AB12" matches a device whose getDeviceSign is "ab12".
        if (allDevice != null && !allDevice.isEmpty()) {
            for (int i = 0; i < allDevice.size(); i++) {
                if (!TextUtils.isEmpty(sign)) {
                    if (allDevice.get(i).getDeviceSign().equalsIgnoreCase(sign)) {
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        bluetoothAddress = allDevice.get(i).getDeviceAddress();
                        bluetoothName = allDevice.get(i).getDeviceName();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(68);
                        }
                        return;
                    }
                } else if (!TextUtils.isEmpty(macAddress)) {
                    // A device address match is also checked ignoring case, so lower-case and
                    // upper-case hex forms compare equal.
                    if (allDevice.get(i).getDeviceAddress().equalsIgnoreCase(macAddress)) {
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        bluetoothAddress = allDevice.get(i).getDeviceAddress();
                        bluetoothName = allDevice.get(i).getDeviceName();
                        // A mac match also copies the device's sign, so message 68 can pass it on.
                        sign = allDevice.get(i).getDeviceSign();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(68);
                        }
                        return;
                    }
                }
            }
        }
        // With no match and polling at 30 or more rounds, 250 is posted after 3000 ms to fall back
        // to the list. Before that point, the next poll calls screenDevice again.
        if (count >= 30) {
            mHandler.sendEmptyMessageDelayed(250, 3 * 1000);
        }
    }

    /**
     * One polling step, run one second later on mHandler. It copies new devices from the scanner's
     * list into allDevice, tries a QR match, then schedules itself again until count reaches 30,
     * so a full run lasts about 30 seconds. A step is skipped once isDestroy is set or the page
     * leaves the foreground, which ends the chain.
     */
    private void fillDeviceList() {
        if (!isDestroy && isResume) {
            if (mHandler != null) {
                mHandler.postDelayed(() -> {
                    // The scanner's list is treated as growing only at its end: entries past the
                    // current allDevice size are taken as new.
                    List<EABleDevice> tempList = BluetoothScanUtils.getBluetoothScanInstance().getScanDevice();
                    if (allDevice != null && (tempList != null && !tempList.isEmpty())) {
                        try {
                            // The first fill takes the whole list, tries a match and sorts the
                            // rows by signal strength.
                            if (allDevice.isEmpty()) {
                                allDevice.addAll(tempList);
                                screenDevice();
                                setListSort(null);
                                scanDeviceAdapter.notifyItemRangeChanged(0, allDevice.size());
                            } else {
                                // Example: with 4 rows shown and 6 in the scanner list, entries 4
                                // and 5 are sorted on their own and appended after the existing
                                // rows, so existing rows keep their places.
                                int size = allDevice.size();
                                //判断有不同的蓝牙设备添加进来
                                if (tempList.size() > size) {
                                    List<EABleDevice> tempArray = new ArrayList<>();
                                    for (int i = size; i < tempList.size(); i++) {
                                        tempArray.add(tempList.get(i));
                                    }
                                    // Collections.sort here uses the natural order of EABleDevice,
                                    // not the RSSI comparator of setListSort.
                                    Collections.sort(tempArray);
                                    allDevice.addAll(tempArray);
                                    screenDevice();
                                    scanDeviceAdapter.notifyItemRangeInserted(size, allDevice.size() - size);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e(TAG, "当前蓝牙扫描次数:" + count);
                    // count goes from 0 up to 30 across the chain; the round that finds it at 30
                    // stops the scanner instead of rescheduling.
                    if (count < 30) {
                        count++;
                        fillDeviceList();
                    } else {
                        Log.e(TAG, "达到扫描时间,关闭蓝牙扫描");
                        BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                        // After the final round, an empty list gives a not-found toast. Otherwise
                        // the whole list is sorted by natural order, redrawn, matched once more
                        // against a pending QR value, and the radar views are hidden.
                        if (allDevice.isEmpty()) {
                            showToast(getString(R.string.DeviceNotFound));
                        } else {
                            Collections.sort(allDevice);
                            scanDeviceAdapter.notifyDataSetChanged();
                            screenDevice();
                            dataBinding.radar.setVisibility(View.GONE);
                            dataBinding.scanStatus.setVisibility(View.GONE);
                            dataBinding.scanDescription.setVisibility(View.GONE);
                        }
                        // If a QR value is still pending at the end of the scan, the page returns
                        // to the list view. showScanDevice shows the not-found toast when the
                        // waiting dialog is up.
                        if ((!TextUtils.isEmpty(sign) || !TextUtils.isEmpty(macAddress)) && !mHandler.hasMessages(68)) {
                            showScanDevice();
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Sorts allDevice in place by RSSI, strongest first: Long.compare with swapped arguments gives
     * descending order, so -40 comes before -70. When currentInfo is given, it returns the index
     * of the first row that matches it by address or sign, else -1. Every caller here passes null
     * and ignores the result.
     */
    private int setListSort(EABleDevice currentInfo) {
        Collections.sort(allDevice, (o1, o2) -> Long.compare(o2.getRssi(), o1.getRssi()));
        if (currentInfo != null) {
            for (int index = 0; index < allDevice.size(); index++) {
                if (allDevice.get(index).getDeviceAddress().equals(currentInfo.getDeviceAddress())
                        || allDevice.get(index).getDeviceSign().equals(currentInfo.getDeviceSign())) {
                    return index;
                }
            }
        }
        return -1;
    }


    /**
     * Leaves at once if Bluetooth is off. Otherwise it resumes the camera view if open, marks the
     * page as foreground and starts the scan chain, so returning to the page always rescans.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EABleManager.getInstance().isEnabled()) {
            showToast(getString(R.string.BluetoothNotOn));
            finish();
            return;
        }
        if (remoteView != null) {
            remoteView.onResume();
        }
        isResume = true;
        Log.e(TAG, "onResume,开始扫描蓝牙设备");
        getDevice();
    }


    /**
     * Sets isResume together with onStop, which clears it, so the flag follows the visible
     * lifetime.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isResume = true;
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    /**
     * Entry point for scanning. After checking isDestroy, BLE support and permissions, it calls
     * scanDevice. Without permissions it asks for them, and onRequestPermissionsResult calls
     * scanDevice when they are granted.
     */
    private void getDevice() {
        if (isDestroy) {
            return;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showToast(getString(R.string.Not_supported));
        } else {
            if (Build.VERSION.SDK_INT >= 31) {
                if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                    scanDevice();
                } else {
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 30);
                }
            } else {
                // Either location permission is enough here, while getLibScan later asks for both.
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    scanDevice();
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);

                }
            }
        }
    }

    /**
     * Confirms that a Bluetooth manager and adapter exist and that the adapter is on, then calls
     * getLibScan. Each failed check shows a toast and stops.
     */
    private void scanDevice() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            showToast(getString(R.string.Not_supported));
            return;
        }
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            showToast(getString(R.string.Not_supported));
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            showToast(getString(R.string.Not_turn));
            return;
        }
        // An existing watch connection is closed before the scan starts.
        if (UIDataProvider.getConnectState()) {
            UiSendDeviceOrder.closeEABleBluetoothConnect();
        }
        getLibScan();
    }

    /**
     * Pause is forwarded so the camera view follows the activity lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    /**
     * Clearing isResume ends the polling chain at its next step, and makes scan callbacks and
     * broadcasts be ignored.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    /**
     * Handles the scan-end broadcast while the page is in the foreground, rescanning through
     * getDevice up to 3 times using count. With no devices, the listener is removed first and a
     * not-found toast shows when retries run out. With devices, the list is sorted by RSSI and the
     * radar views are hidden when retries run out.
     */
    class RecvScanPauseBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Guards against a broadcast that has no action.
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("com.east.apex.blue.scan.end") && isResume) {
                    if (allDevice == null || allDevice.isEmpty()) {
                        BluetoothScanUtils.getBluetoothScanInstance().deleteScanListener(scanDeviceListener);
                        if (count < 3) {
                            count += 1;
                            getDevice();
                        } else {
                            showToast(getString(R.string.DeviceNotFound));
                        }
                    } else {
                        // The rows are re-sorted by signal strength and fully redrawn after each
                        // scan pass.
                        setListSort(null);
                        scanDeviceAdapter.notifyDataSetChanged();
                        if (count < 3) {
                            count += 1;
                            getDevice();
                        } else {
                            dataBinding.radar.setVisibility(View.GONE);
                            dataBinding.scanStatus.setVisibility(View.GONE);
                            dataBinding.scanDescription.setVisibility(View.GONE);
                            Log.e(TAG, "隐藏雷达视图");
                        }
                    }
                }
            }
        }
    }

    /**
     * Each request code reruns the step that asked for it: 50 (location) and 30 (Bluetooth scan)
     * call scanDevice, and 35 (camera) opens the QR view. One granted permission in the result is
     * enough to count as allowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            boolean isAllow = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isAllow = true;
                    break;
                }
            }
            if (isAllow) {
                scanDevice();
            } else {
                showToast(getString(R.string.Please_turn_on_location_permission));
            }
        } else if (requestCode == 35) {
            boolean isAllow = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isAllow = true;
                    break;
                }
            }
            if (isAllow) {
                showQrCode();
            } else {
                ToastUtils.showToast(getString(R.string.open_camera_permissions));
            }
        } else if (requestCode == 30) {
            boolean isAllow = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isAllow = true;
                    break;
                }
            }
            if (isAllow) {
                scanDevice();
            } else {
                showToast(getString(R.string.Bluetooth_scan_permission));
            }
        }
    }

    /**
     * Sets up the toolbar and makes the list view the starting state. The navigation icon first
     * closes an open QR view. Otherwise it leaves the way the back handler does, also clearing the
     * add_device flag when adding a watch.
     */
    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.tooBar);
        // No camera view exists yet at this point, so only the list views are reset.
        showScanDevice();
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the camera view open, the icon only returns to the list and the page stays.
                if (dataBinding.rlQrCode.getVisibility() == View.VISIBLE) {
                    showScanDevice();
                } else {
                    isResume = false;
                    BluetoothScanUtils.getBluetoothScanInstance().deleteScanListener(scanDeviceListener);
                    if (isAddWatch) {
                        SharedUtils.cacheBoolean("add_device", false);
                        startActivity(new Intent(ScanDeviceActivity.this, MainActivity.class));
                    } else {
                        UiSendBroadcast.sendReconnectBroadcast();
                    }
                    finish();
                }
            }
        });

        // The add button opens the QR scanner, and scan results stop reaching this page while the
        // camera is in use. Bluetooth must be on. Without camera permission, request 35 is sent,
        // and granting it opens the scanner.
        dataBinding.addEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothScanUtils.getBluetoothScanInstance().deleteScanListener(scanDeviceListener);
                int checkCameraPermission;
                checkCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (checkCameraPermission == PackageManager.PERMISSION_GRANTED) {
                    if (!EABleManager.getInstance().isEnabled()) {
                        showToast(getString(R.string.BluetoothNotOn));
                        return;
                    }
                    showQrCode();
                } else {
                    new HmsScanAnalyzerOptions.Creator().setShowGuide(true).create();
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 35);
                }
            }
        });
    }

    /**
     * Switches back from the QR view to the list: shows the list, hides the camera frame, restores
     * the title and add button, and tears down the RemoteView. A waiting dialog that is still
     * showing means a QR match was in progress, so the not-found toast appears before the dialog
     * closes.
     */
    private void showScanDevice() {
        dataBinding.refreshLayout.setVisibility(View.VISIBLE);
        dataBinding.rlQrCode.setVisibility(View.GONE);
        dataBinding.titleTxt.setText(getString(R.string.ScanDevice));
        dataBinding.addEvent.setVisibility(View.VISIBLE);
        if (remoteView != null) {
            remoteView.onPause();
            remoteView.onStop();
            dataBinding.cameraShow.removeView(remoteView);
            remoteView.onDestroy();
            remoteView = null;
        }
        if (waitingDialog != null && waitingDialog.isShowing()) {
            showToast(getString(R.string.DeviceNotFound));
            waitingDialog.dismiss();
        }
    }


    /**
     * Camera scanner view. It is non-null only while the QR view is open, which is why every
     * lifecycle callback checks it for null.
     */
    private RemoteView remoteView;

    /**
     * Opens the camera view for QR scanning and clears any earlier QR values. If the last poll has
     * finished, it also starts a new scan, so screenDevice has fresh devices to match.
     */
    private void showQrCode() {
        dataBinding.titleTxt.setText(getString(R.string.Scan));
        dataBinding.refreshLayout.setVisibility(View.GONE);
        dataBinding.rlQrCode.setVisibility(View.VISIBLE);
        dataBinding.addEvent.setVisibility(View.GONE);
        macAddress = "";
        sign = "";
        //二维码扫描的时候.重新扫描设备

        if (count >= 30) {
            startScanDevice();
        }

        // The scan frame is a 240 dp square centred on the screen. Example: density 3 on a
        // 1080x2400 screen gives 720 px, so left 180, right 900, top 840, bottom 1560.
        float scale = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        rect.left = width / 2 - (int) (240 * scale) / 2;
        rect.right = width / 2 + (int) (240 * scale) / 2;
        rect.top = height / 2 - (int) (240 * scale) / 2;
        rect.bottom = height / 2 + (int) (240 * scale) / 2;
        // Only QR codes are decoded by this view.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        remoteView.onCreate(mSavedInstanceState);
        remoteView.setOnLightVisibleCallback(dark -> {
            if (dark) {
                Log.e(TAG, "光线比较暗");
            }
        });
        // A value with a query part "?key=value&..." is read, with keys matched ignoring case: SN
        // sets sign and mac sets macAddress. A value found in mDeviceDataList posts 251; otherwise
        // 252 starts the match and the callback returns. Every path that does not return ends at
        // the reset below.
        remoteView.setOnResultCallback(result -> {
            LogUtils.i(TAG, "扫描出的结果:" + result);
            if (result != null && result.length > 0 && result[0] != null) {
                if (!TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // A short vibration confirms the read, and the camera is paused so no more
                    // results arrive while the value is handled.
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    remoteView.onPause();
                    remoteView.onStop();
                    String value = result[0].getOriginalValue();
                    LogUtils.i(TAG, "扫描出的结果:" + value);
                    //此处应该判断是否携带了sn号或者蓝牙地址进行转入待配对状态
                    if (!TextUtils.isEmpty(value)) {
                        // Values containing this marker are not parsed and go straight to the
                        // reset below.
                        if (!value.contains("001061")) {
                            if (value.contains("?")) {
                                // Only the text after the first '?' is used: "x?SN=AB12&mac=AA"
                                // gives "SN=AB12&mac=AA", and no '?' part gives an empty string.
                                String[] valueParts = value.split("\\?");
                                String str = valueParts.length > 1 ? valueParts[1] : "";
                                if (!TextUtils.isEmpty(str)) {
                                    if (str.contains("&")) {
                                        String[] array = str.split("&");
                                        if (array.length != 0) {
                                            // The first SN or mac pair found ends the loop, so
                                            // with "SN=AB12&mac=AA" only the SN is used.
                                            for (String info : array) {
                                                if (info.contains("=")) {
                                                    // A pair with an empty value, such as "SN=", splits
                                                    // into one element and is skipped.
                                                    String[] arrayInfo = info.split("=");
                                                    if (arrayInfo.length > 1) {
                                                        if (!TextUtils.isEmpty(arrayInfo[0]) && arrayInfo[0].equalsIgnoreCase("SN")) {
                                                            sign = arrayInfo[1];
                                                            Log.e(TAG, "扫描出的串口号:" + sign);
                                                            // No bound devices are known, so the match against
                                                            // scanned devices starts at once.
                                                            if (mDeviceDataList == null || mDeviceDataList.size() == 0) {
                                                                if (mHandler != null) {
                                                                    mHandler.sendEmptyMessage(252);
                                                                    return;
                                                                }
                                                            } else {
                                                                boolean isHaveDevice = false;
                                                                for (UideviceInfo deviceInfo : mDeviceDataList) {
                                                                    // The serial is compared, ignoring case, with the
                                                                    // serials of devices already bound to the user.
                                                                    if (sign.equalsIgnoreCase(deviceInfo.deviceSn)) {
                                                                        isHaveDevice = true;
                                                                        break;
                                                                    }
                                                                }
                                                                if (isHaveDevice) {
                                                                    if (mHandler != null) {
                                                                        mHandler.sendEmptyMessage(251);
                                                                    }
                                                                } else {
                                                                    if (mHandler != null) {
                                                                        mHandler.sendEmptyMessage(252);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                            break;
                                                        } else if (!TextUtils.isEmpty(arrayInfo[0]) && arrayInfo[0].equalsIgnoreCase("mac")) {
                                                            macAddress = arrayInfo[1];
                                                            Log.e(TAG, "扫描出的蓝牙地址:" + macAddress);
                                                            if (mDeviceDataList == null || mDeviceDataList.size() == 0) {
                                                                if (mHandler != null) {
                                                                    mHandler.sendEmptyMessage(252);
                                                                    return;
                                                                }
                                                            } else {
                                                                boolean isHaveDevice = false;
                                                                for (UideviceInfo deviceInfo : mDeviceDataList) {
                                                                    if (macAddress.equalsIgnoreCase(deviceInfo.deviceAddress)) {
                                                                        isHaveDevice = true;
                                                                        break;
                                                                    }
                                                                }
                                                                if (isHaveDevice) {
                                                                    if (mHandler != null) {
                                                                        mHandler.sendEmptyMessage(251);
                                                                    }
                                                                } else {
                                                                    if (mHandler != null) {
                                                                        mHandler.sendEmptyMessage(252);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A query with a single pair, such as "mac=AA", is handled
                                        // the same way as one item of the loop above.
                                        if (str.contains("=")) {
                                            String[] arrayInfo = str.split("=");
                                            if (arrayInfo.length > 1) {
                                                if (!TextUtils.isEmpty(arrayInfo[0]) && arrayInfo[0].equalsIgnoreCase("SN")) {
                                                    sign = arrayInfo[1];
                                                    Log.e(TAG, "扫描出的串口号:" + sign);
                                                    if (mDeviceDataList == null || mDeviceDataList.size() == 0) {
                                                        if (mHandler != null) {
                                                            mHandler.sendEmptyMessage(252);
                                                            return;
                                                        }
                                                    } else {
                                                        boolean isHaveDevice = false;
                                                        for (UideviceInfo deviceInfo : mDeviceDataList) {
                                                            if (sign.equalsIgnoreCase(deviceInfo.deviceSn)) {
                                                                isHaveDevice = true;
                                                                break;
                                                            }
                                                        }
                                                        if (isHaveDevice) {
                                                            if (mHandler != null) {
                                                                mHandler.sendEmptyMessage(251);
                                                            }
                                                        } else {
                                                            if (mHandler != null) {
                                                                mHandler.sendEmptyMessage(252);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                } else if (!TextUtils.isEmpty(arrayInfo[0]) && arrayInfo[0].equalsIgnoreCase("mac")) {
                                                    macAddress = arrayInfo[1];
                                                    Log.e(TAG, "扫描出的蓝牙地址:" + macAddress);
                                                    if (mDeviceDataList == null || mDeviceDataList.size() == 0) {
                                                        if (mHandler != null) {
                                                            mHandler.sendEmptyMessage(252);
                                                            return;
                                                        }
                                                    } else {
                                                        boolean isHaveDevice = false;
                                                        for (UideviceInfo deviceInfo : mDeviceDataList) {
                                                            if (macAddress.equalsIgnoreCase(deviceInfo.deviceAddress)) {
                                                                isHaveDevice = true;
                                                                break;
                                                            }
                                                        }
                                                        if (isHaveDevice) {
                                                            if (mHandler != null) {
                                                                mHandler.sendEmptyMessage(251);
                                                            }
                                                        } else {
                                                            if (mHandler != null) {
                                                                mHandler.sendEmptyMessage(252);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for a value with no usable SN or mac, and for any handler path that did not
            // return. The page resets to the list view, as with message 250.
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            ToastUtils.showToast(getString(R.string.invalidQRCode));
            dataBinding.refreshLayout.setVisibility(View.VISIBLE);
            dataBinding.rlQrCode.setVisibility(View.GONE);
            dataBinding.titleTxt.setText(getString(R.string.ScanDevice));
            dataBinding.addEvent.setVisibility(View.VISIBLE);
            if (remoteView != null) {
                remoteView.onPause();
                remoteView.onStop();
                dataBinding.cameraShow.removeView(remoteView);
                remoteView.onDestroy();
                remoteView = null;
            }
        });
        // The camera view fills the cameraShow frame. It is started and resumed directly, because
        // the activity is already running when it is added.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dataBinding.cameraShow.addView(remoteView, params);
        remoteView.onStart();
        remoteView.onResume();

        //关闭二维码
        dataBinding.searchBle.setOnClickListener(v -> {
            showScanDevice();
        });
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Receives scan results pushed by BluetoothScanUtils and posts screenDevice and adapter
     * updates with runOnUiThread. Like fillDeviceList, it treats the incoming list as cumulative
     * and appends only entries beyond the current size, then sorts the whole list by RSSI.
     */
    class LibsScanListener implements EABleScanListener {

        @Override
        public void scanDevice(List<EABleDevice> libBluetoothInfoList) {
            // Ignored once binding has started, after destruction, and while the page is in the
            // background.
            if (allDevice == null || isDestroy || !isResume) {
                return;
            }
            if (libBluetoothInfoList != null && !libBluetoothInfoList.isEmpty()) {
                try {
                    if (allDevice.isEmpty()) {
                        allDevice.addAll(libBluetoothInfoList);
                        setListSort(null);
                        runOnUiThread(() -> {
                            screenDevice();
                            scanDeviceAdapter.notifyItemRangeChanged(0, allDevice.size());
                        });
                    } else {
                        int oldSize = allDevice.size();
                        //判断有不同的蓝牙设备添加进来
                        if (libBluetoothInfoList.size() > oldSize) {
                            // Example: with 3 rows present and 5 delivered, entries 3 and 4 are
                            // added. Unlike fillDeviceList, the whole list is then re-sorted by
                            // RSSI, so existing rows can move.
                            for (int i = oldSize; i < libBluetoothInfoList.size(); i++) {
                                allDevice.add(libBluetoothInfoList.get(i));
                            }
                            setListSort(null);
                            runOnUiThread(() -> {
                                screenDevice();
                                scanDeviceAdapter.notifyDataSetChanged();
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Scan errors are not acted on here; retries come from the scan-end broadcast instead.
         */
        @Override
        public void scanError(int errorCode, String errorMessage) {

        }
    }

    /**
     * Sets both flags first, so any callback still queued returns early. It then releases the
     * camera view, receiver, handler, list and adapter. The handler is nulled after it is cleared,
     * which is why every use checks mHandler for null.
     */
    @Override
    protected void onDestroy() {
        isDestroy = true;
        isResume = false;
        if (remoteView != null) {
            remoteView.onPause();
            remoteView.onStop();
            remoteView.onDestroy();
            remoteView = null;
        }


        if (recvScanPauseBroadcast != null) {
            unregisterReceiver(recvScanPauseBroadcast);
            recvScanPauseBroadcast = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Detaching the layout manager and adapter lets the RecyclerView drop its references to
        // them.
        dataBinding.deviceList.setLayoutManager(null);
        dataBinding.deviceList.setAdapter(null);
        if (scanDeviceAdapter != null) {
            scanDeviceAdapter.onDestroy();
            scanDeviceAdapter = null;
        }
        if (allDevice != null) {
            allDevice.clear();
            allDevice = null;
        }
        scanDeviceListener = null;

        // The waiting dialog is closed if it is still showing, before the base class finishes
        // destruction.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        super.onDestroy();
    }
}
