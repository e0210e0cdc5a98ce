/*
 * Runs a BLE scan limited to advertisements listing the 8800 service UUID and collects matching
 * devices into one list, which registered listeners receive in full after each addition. The scan
 * callback lists devices with certain names at once and queues the raw advertisement of every
 * other new address. A one-thread scheduled executor drains that queue, asks ScanFilterUtils for a
 * serial, skips devices the caller already owns, and posts the update on the main handler.
 * startEABleBluetoothScan begins a scan; stopEABleScan ends it, shuts the executor and drops the
 * singleton, so later use must go through getBluetoothScanInstance again.
 */
package com.common.lib.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.model.UideviceInfo;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BluetoothScanUtils {


    private final String TAG = getClass().getSimpleName();

    private static final String E03_SERVICE_UUID = "00005536-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE_UUID_8800 = "00008800-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE_UUID_9900 = "00009900-0000-1000-8000-00805f9b34fb";

    private int deviceSize;

    /**
     * Devices the caller already has. This list is replaced on every start call and read only by
     * the parse loop, which uses it to skip known devices.
     */
    private List<UideviceInfo> mDeviceDataList;

    private final long delayTime = 10000L;

    private final String HANDLER_TOKEN = "stop_scan";

    private final Person mPerson;

    /**
     * Sets up the shared lists and queue and creates the single parsing thread. It then loads the
     * account for the id cached under back_user_id and starts the parse loop at once, so the loop
     * runs from first use of the instance.
     */
    private BluetoothScanUtils() {
        deviceList = new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
        if (scanFilterUtils == null) {
            scanFilterUtils = new ScanFilterUtils();
        }
        addressList = new ArrayList<>();
        arrayQueue = new ConcurrentLinkedDeque<>();
        scheduledExecutorService = Executors.newScheduledThreadPool(1);

        /**
         * 我自己的账号
         */
        mPerson = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));

        parseBlueData();
    }

    /**
     * Polls the queue every 10 ms after the previous run ends and handles at most one entry per
     * run, so a burst of 50 new addresses takes about half a second to parse. Every exception is
     * caught inside run, because an exception escaping a fixed-delay task would cancel all its
     * later runs.
     */
    private void parseBlueData() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    // After stopEABleScan sets isStop, queued entries are discarded instead of
                    // parsed.
                    if (isStop) {
                        Log.e(TAG, "蓝牙已停止扫描,故不在进行解析");
                        if (arrayQueue != null) {
                            arrayQueue.clear();
                        }
                        return;
                    }
                    if (arrayQueue == null || arrayQueue.isEmpty()) {
                        return;
                    }

                    try {
                        BlueInfo blueInfo = arrayQueue.poll();
                        if (scanFilterUtils == null) {
                            scanFilterUtils = new ScanFilterUtils();
                        }
                        Log.e(TAG, "解析蓝牙信息," + "蓝牙名:" + blueInfo.name + ",蓝牙地址:" + blueInfo.address + "  mPerson == null " + (mPerson == null));
                        // The result is the address itself when no serial field is found, and null
                        // only for null data, which the callback never queues. So sn is normally
                        // non-empty, and devices without a serial are still listed with their
                        // address as sign.
                        String sn = scanFilterUtils.isSelfWatch(blueInfo.address, blueInfo.data, blueInfo.name);
                        Log.e(TAG, "sn号:" + sn);


                        boolean hasAddBefore = false;
                        if (mDeviceDataList != null && mDeviceDataList.size() != 0) {
                            for (UideviceInfo deviceInfo : mDeviceDataList) {
                                // A device counts as already owned when its address matches
                                // ignoring case, or when the parsed serial matches the stored
                                // serial.
                                if (deviceInfo.deviceAddress.equalsIgnoreCase(blueInfo.address) || (!TextUtils.isEmpty(sn) && sn.equalsIgnoreCase(deviceInfo.deviceSn))) {
                                    LogUtils.d(TAG, "已添加过的设备：" + blueInfo.name + " " + blueInfo.address);
                                    hasAddBefore = true;
                                    break;
                                }
                            }
                        }
                        // Only devices not already owned reach the list and the listeners; owned
                        // ones are just logged.
                        if (!TextUtils.isEmpty(sn) && !hasAddBefore) {
                            EABleDevice mEABleDevice = new EABleDevice();
                            mEABleDevice.setDeviceName(blueInfo.name);
                            mEABleDevice.setDeviceSign(sn);
                            mEABleDevice.setDeviceAddress(blueInfo.address);
                            mEABleDevice.setRssi(blueInfo.rssi);
                            mEABleDevice.setType(blueInfo.type);

                            // deviceList is also written by the scan callback thread, so it is a
                            // copy-on-write list.
                            deviceList.add(mEABleDevice);
                            // Listeners are told on the main thread, like those of the scan
                            // callback, since they change their own lists there.
                            WatchApplication.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    for (EABleScanListener listener : listeners) {
                                        if (listener != null) {
                                            listener.scanDevice(deviceList);
                                        }
                                    }
                                }
                            });
                        } else {
                            Log.e(TAG, "解析数据不存在");
                        }
                    } catch (Exception r) {
                        Log.e(TAG, "解析出现错误:" + r.getMessage());
                    }
                }
            }, 10, 10, TimeUnit.MILLISECONDS);

        }
    }


    private static BluetoothScanUtils eaBleBluetoothScan;

    /**
     * Creates the instance on first call under a class lock. After stopEABleScan clears the field,
     * the next call builds a fresh instance with a new executor and empty lists.
     */
    public static BluetoothScanUtils getBluetoothScanInstance() {
        if (eaBleBluetoothScan == null) {
            synchronized (BluetoothScanUtils.class) {
                if (eaBleBluetoothScan == null) {
                    eaBleBluetoothScan = new BluetoothScanUtils();
                }
            }
        }
        return eaBleBluetoothScan;
    }

    public boolean isScanning() {
        return isScanning;
    }

    /**
     * 蓝牙搜索
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * 蓝牙管理
     */
    private BluetoothManager bluetoothManager;

    /**
     * Volatile because stopScanRunnable and isScanning() read it outside the synchronized start
     * and stop methods.
     */
    private volatile boolean isScanning;

    private List<EABleDevice> deviceList;

    private List<EABleScanListener> listeners;

    /**
     * 解析蓝牙广播的数据
     */
    ScanFilterUtils scanFilterUtils;

    /**
     * 扫描到的蓝牙地址
     */
    private List<String> addressList;

    /**
     * 用于消费数据
     */
    Queue<BlueInfo> arrayQueue;

    /**
     * 用于控制处理数据的
     */
    ScheduledExecutorService scheduledExecutorService;

    /**
     * Set only by stopEABleScan and never cleared here; a new instance from
     * getBluetoothScanInstance starts with it false.
     */
    private boolean isStop;

    /**
     * Registers the listener first, even if starting then fails, and stores the owned-device list.
     * Results are -1 for no adapter, -2 for Bluetooth off, -5 when already scanning, -3 for no LE
     * scanner and 0 when started. For example, a second call while a scan runs adds its listener
     * and returns -5 without a second startScan.
     */
    public synchronized int startEABleBluetoothScan(EABleScanListener listener, List<UideviceInfo> mDeviceDataList) {
        this.mDeviceDataList = mDeviceDataList;
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The default adapter is looked up once and kept for later start and stop calls.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter == null) {
            return -1;
        }
        if (!bluetoothAdapter.isEnabled()) {
            return -2;
        }
        if (isScanning) {
            return -5;
        }

        if (!isScanning) {
            BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                // Flagged before startScan, so any later call returns -5 until a pause or stop
                // clears the flag.
                isScanning = true;

                // Pause and stop usually set the callback to null, so a scan started after them
                // gets a fresh one; stopScan needs this same object to end the scan.
                if (scanCallback == null) {
                    scanCallback = new ScanBluetooth();
                }

                List<ScanFilter> scanFilterList = new ArrayList<>();

                // Only advertisements carrying the 8800 service UUID pass this filter, so the name
                // checks in the callback see only such devices.
                ScanFilter serviceData = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("00008800-0000-1000-8000-00805f9b34fb")).build();

                scanFilterList.add(serviceData);
                bluetoothLeScanner.startScan(
                        scanFilterList,
                        new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build(),
                        scanCallback);
                return 0;
            }
            return -3;
        }
        return -5;
    }

    /**
     * Stops a running scan and broadcasts the scan-end action; it does nothing when no scan is
     * running.
     */
    private Runnable stopScanRunnable = new Runnable() {
        @Override
        public void run() {
            if (isScanning) {
                pauseEABleScan();
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.blue.scan.end"));
            }
        }
    };

    /**
     * Ends the system scan but keeps the found devices, listeners, address cache and parse thread,
     * unlike stopEABleScan. With Bluetooth off it only clears the flag and keeps the callback for
     * reuse.
     */
    private synchronized void pauseEABleScan() {
        if (this.bluetoothAdapter != null) {
            if (!this.bluetoothAdapter.isEnabled()) {
                isScanning = false;
                return;
            }
            BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                if (scanCallback != null) {
                    bluetoothLeScanner.stopScan(scanCallback);
                    scanCallback = null;
                }
            }
        }
        isScanning = false;
    }

    /**
     * Full teardown: stops the scan, interrupts and discards the parse thread, and clears the
     * found devices, listeners, address cache and queue. It also drops the singleton, so callers
     * must fetch a new instance and register listeners again before scanning.
     */
    public synchronized void stopEABleScan() {
        isStop = true;
        Log.e(TAG, "停止扫描蓝牙");
        // Removes main-thread callbacks and messages that carry stopScanRunnable as their token.
        WatchApplication.getInstance().getHandler().removeCallbacksAndMessages(stopScanRunnable);
        if (this.bluetoothAdapter != null) {
            if (!this.bluetoothAdapter.isEnabled()) {
                isScanning = false;
                // When the adapter is off there is no scan to stop; the teardown below still runs.
                scanCallback = null;
            }
            BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                if (scanCallback != null) {
                    bluetoothLeScanner.stopScan(scanCallback);
                    scanCallback = null;
                }
            }
        }
        isScanning = false;

        if (scheduledExecutorService != null) {
            // shutdownNow cancels the fixed-delay loop; the field is nulled because this executor
            // cannot be restarted.
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }

        if (deviceList != null) {
            deviceList.clear();
        }

        if (listeners != null) {
            listeners.clear();
        }
        if (addressList != null) {
            addressList.clear();
        }
        if (arrayQueue != null) {
            arrayQueue.clear();
        }
        eaBleBluetoothScan = null;
    }

    /**
     * 去掉一个listener对象
     *
     * @param listener
     */
    public void deleteScanListener(EABleScanListener listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
        }
    }


    /**
     * Returns the live list, not a copy; stopEABleScan empties it.
     */
    public List<EABleDevice> getScanDevice() {
        return deviceList;
    }

    private ScanBluetooth scanCallback;


    /**
     * Turns each scan result into either an immediate list entry or a queued parse job, and
     * reports scan failures to the listeners.
     */
    class ScanBluetooth extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            if (result == null) {
                return;
            }

            BluetoothDevice device = result.getDevice();
            if (device == null) {
                return;
            }
            String deviceName = device.getName();
            String address = device.getAddress();
            Log.e(TAG, "deviceName:" + deviceName + ",address:" + address);
            int type = device.getType();
            int rssi = result.getRssi();

            ScanRecord scanRecord = result.getScanRecord();
            // Results without a name or address are ignored before any caching, as are devices
            // named Anarc in any case.
            if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(address) && !deviceName.equalsIgnoreCase("Anarc")) {
                if (isStop) {
                    Log.e(TAG, "蓝牙扫描已停止,不在接收扫描出来的蓝牙设备");
                    return;
                }
                if (TextUtils.isEmpty(deviceName)) {
                    return;
                }
                // Each address is handled once per session. Later advertisements from it, even
                // with different data, are dropped until stopEABleScan clears the cache.
                if (addressList.contains(address)) {
                    Log.e(TAG, "扫描出的蓝牙数据已在缓存之列,不在进行处理");
                    return;
                }

                if (scanFilterUtils == null) {
                    scanFilterUtils = new ScanFilterUtils();
                }
                // Devices with these names are listed at once with their address as sign, without
                // serial parsing and without the owned-device check that the queue path applies.
                if (deviceName.equalsIgnoreCase("iTOUCH AIR 5 PRO") || deviceName.contains("ApexFit Active") || deviceName.contains("APEX_M61")) {
                    addressList.add(address);
                    EABleDevice mEABleDevice = new EABleDevice();
                    mEABleDevice.setDeviceAddress(address);
                    mEABleDevice.setDeviceName(deviceName);
                    mEABleDevice.setRssi(rssi);
                    mEABleDevice.setType(type);
                    mEABleDevice.setDeviceSign(address);
                    deviceList.add(mEABleDevice);

                    // Listeners are called directly from this callback, not posted to the handler,
                    // and each receives the whole accumulated list rather than only the new
                    // device.
                    for (int i = 0; i < listeners.size(); i++) {
                        EABleScanListener listener = listeners.get(i);
                        if (listener != null) {
                            listener.scanDevice(deviceList);
                        }
                    }
                    return;
                }

                // Names containing both E03 and APEX are listed the same way as the names above.
                if (scanFilterUtils.isE03Watch(deviceName)) {
                    addressList.add(address);
                    EABleDevice mEABleDevice = new EABleDevice();
                    mEABleDevice.setDeviceAddress(address);
                    mEABleDevice.setDeviceName(deviceName);
                    mEABleDevice.setRssi(rssi);
                    mEABleDevice.setType(type);
                    mEABleDevice.setDeviceSign(address);

                    deviceList.add(mEABleDevice);

                    for (int i = 0; i < listeners.size(); i++) {
                        EABleScanListener listener = listeners.get(i);
                        if (listener != null) {
                            listener.scanDevice(deviceList);
                        }
                    }
                } else {
                    // Every other named device is parsed on the executor thread: its raw record
                    // bytes go on the queue that the fixed-delay loop drains.
                    if (scanRecord == null) {
                        return;
                    }

                    byte[] scanData = scanRecord.getBytes();
                    if (scanData == null) {
                        return;
                    }

                    // 广播数据交给后台线程解析
                    addressList.add(address);
                    BlueInfo blueInfo = new BlueInfo();
                    blueInfo.address = address;
                    blueInfo.data = scanData;
                    blueInfo.name = deviceName;
                    blueInfo.rssi = rssi;
                    blueInfo.type = type;
                    arrayQueue.add(blueInfo);
                }
            }
        }

        /**
         * Batched results are not processed; devices arrive only through onScanResult.
         */
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e(TAG, "扫描失败");
            // Failures are reported only while nothing has been found, so a failure after the
            // first device is only logged.
            if (deviceList != null && !deviceList.isEmpty()) {
                return;
            }
            for (int i = 0; i < listeners.size(); i++) {
                EABleScanListener listener = listeners.get(i);
                if (listener == null) {
                    continue;
                }

                // Each known failure code gets a fixed message; any other code produces no
                // callback.
                if (errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                    listener.scanError(errorCode, "BLE scan with the same settings is already started by the app");
                } else if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                    listener.scanError(errorCode, "app cannot be registered");
                } else if (errorCode == ScanCallback.SCAN_FAILED_INTERNAL_ERROR) {
                    listener.scanError(errorCode, "internal error");
                } else if (errorCode == ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED) {
                    listener.scanError(errorCode, "Power optimization scanning is not supported");
                } else if (errorCode == ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES) {
                    listener.scanError(errorCode, "Insufficient hardware resources");
                } else if (errorCode == ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY) {
                    listener.scanError(errorCode, "application tries to scan too frequently.");
                }
            }
        }
    }
}
