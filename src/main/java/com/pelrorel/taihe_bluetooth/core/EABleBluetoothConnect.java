/*
 * Manages a single BLE GATT connection to one device and its notification channels.
 * startBluetoothConnect checks the adapter, the device and the permission, then calls connectGatt
 * with a new MyBluetoothConnect callback and starts a one-second watchdog. The callback discovers
 * services and collects the matching characteristics into blueQueue. It enables notifications one
 * characteristic per onDescriptorWrite, then requests an MTU. onMtuChanged sets the payload size
 * and, after a one-second Timer, reports success through mTaskExecuteListener. Sends and OTA calls
 * are forwarded to the EABleBluetoothConnectImpl built with the callback. The volatile isDestroy
 * flag, shared by the binder, scheduler and timer threads, is never reset, so an instance connects
 * at most once.
 */
package com.pelrorel.taihe_bluetooth.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.pelrorel.taihe_bluetooth.EABleBluetoothState;
import com.pelrorel.taihe_bluetooth.api.Channel8802Callback;
import com.pelrorel.taihe_bluetooth.api.EABleBluetoothConnectListener;
import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.pelrorel.taihe_bluetooth.api.JieliDataCallback;
import com.pelrorel.taihe_bluetooth.broadcast.ClassicBluetoothBondReceiver;
import com.pelrorel.taihe_bluetooth.core.been.BlueCharacteristic;
import com.pelrorel.taihe_bluetooth.core.impl.ActiveReportImpl;
import com.pelrorel.taihe_bluetooth.core.listener.EABleConnectListener;
import com.pelrorel.taihe_bluetooth.core.listener.TaskExecuteListener;
import com.pelrorel.taihe_bluetooth.data_package.EABleBaseModel;
import com.pelrorel.taihe_bluetooth.utils.BluePermissionUtils;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The constructor registers a broadcast receiver straight away, so closeBluetooth must be called
 * on every instance to unregister it, even if no connection was ever started.
 */
public class EABleBluetoothConnect {
    private final String TAG = this.getClass().getSimpleName();
    private final String HANDLER_TOKEN = "bluetooth_connect_timeout";
    Handler bHandler;
    HandlerThread handlerThread;

    /**
     * Created in the MyBluetoothConnect constructor, so it is null until startBluetoothConnect
     * reaches the connect step, and again after closeBluetooth. Every forwarding method
     * null-checks it and silently does nothing without it.
     */
    private EABleBluetoothConnectListener eaBleBluetoothConnectListener;

    private BluetoothGatt bluetoothGatt;
    private EABleConnectListener eaBleConnectListener;
    private EABleSportDataCallback channel8803Callback;
    private Channel8802Callback channel8802Callback;
    /**
     * Set to true by the first disconnect or bluetooth-off transition and by closeBluetooth, and
     * never set back to false here. Once true, callbacks stop the handshake, and
     * startBluetoothConnect returns early.
     */
    private volatile boolean isDestroy;
    private BluetoothDevice bluetoothDevice;
    /**
     * Single-thread scheduler that runs only the watchdog from analyseBluetoothState. It is shut
     * down on bluetooth off, on timeout and in closeBluetooth.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private boolean mIsRegisterReceiver;

    private Context mContext;

    /**
     * Service/characteristic UUID pairs still waiting for notification setup. It is refilled on
     * every service discovery and drained one entry per descriptor write.
     */
    private ConcurrentLinkedQueue<BlueCharacteristic> blueQueue;
    private MyBluetoothConnect myBluetoothConnect;

    private ClassicBluetoothBondReceiver classicBluetoothBondReceiver;

    /**
     * State codes written by this class are 100 when connectGatt is issued, 99 on success, 101 on
     * disconnect, 103 on the bluetooth-off transition, 104 when no device object is returned, and
     * 89 on close.
     */
    private EABleBluetoothState eaBleBluetoothState = new EABleBluetoothState();

    private String blueAddress;
    /**
     * Wall-clock milliseconds when connectGatt was issued. Zero disables the watchdog's timeout
     * branch, and it is zeroed once the MTU request is sent and again on success.
     */
    private long startConnectTime;
    private String deviceName;
    /**
     * Makes only the first onMtuChanged count. Because it is never reset, the success path runs at
     * most once per instance.
     */
    private boolean isChangeMtu;

    //对外暴露
    public EABleBluetoothState getEaBleBluetoothState() {
        return eaBleBluetoothState;
    }

    /**
     * Keeps the application context rather than the caller's, so the long-lived receivers and GATT
     * do not hold an Activity alive.
     */
    public EABleBluetoothConnect(Context context, EABleConnectListener eaBleConnectListener, EABleSportDataCallback eaBleSportDataCallback,
                               Channel8802Callback channel8802Callback) {
        super();
        this.mContext = context.getApplicationContext();
        this.eaBleConnectListener = eaBleConnectListener;
        this.channel8802Callback = channel8802Callback;
        this.channel8803Callback = eaBleSportDataCallback;
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        registerBTBroadcast();
    }

    /**
     * Each failed precondition notifies eaBleConnectListener and returns without opening a GATT.
     * Only the missing-device case also writes a state (104). Exceptions other than
     * IllegalStateException, such as IllegalArgumentException from getRemoteDevice for a malformed
     * address, propagate to the caller through the throws clause.
     */
    public void startBluetoothConnect(String address,String deviceName) throws Exception {
        if (TextUtils.isEmpty(address)){
            if (eaBleConnectListener != null){
                // This reports the deviceName from the previous call, which is null on the first
                // call, because the field is only assigned below.
                eaBleConnectListener.connectError(this.deviceName,1,"connect address is null");
            }
            return;
        }
        this.deviceName = deviceName;
        if (isDestroy) {
            return;
        }
        // Rejects repeat calls while a connect has been issued (100) or has completed (99), so a
        // second connectGatt cannot open a parallel GATT for this instance.
        if (this.eaBleBluetoothState.getCurrentState() == 100 || this.eaBleBluetoothState.getCurrentState() == 99) {
            return;
        }
        try {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter == null) {
                Log.e(TAG, "BLE适配器不存在,即不支持BLE");
                if (eaBleConnectListener != null) {
                    eaBleConnectListener.unsupportedBLE(this.deviceName);
                }
                return;
            }
            if (!btAdapter.isEnabled()) {
                Log.e(TAG, "蓝牙未打开");
                if (eaBleConnectListener != null) {
                    eaBleConnectListener.unopenedBluetooth(this.deviceName);
                }
                return;
            }
            blueAddress = address;
            bluetoothDevice = btAdapter.getRemoteDevice(address);
            if (bluetoothDevice == null) {
                Log.e(TAG, "未查找到要连接的设备");
                if (this.eaBleBluetoothState != null) {
                    this.eaBleBluetoothState.setCurrentState(104);
                }
                if (eaBleConnectListener != null) {
                    eaBleConnectListener.deviceNotFind(this.deviceName);
                }
                return;
            }
            // The BLUETOOTH_CONNECT runtime check only runs on API 31 and above. Lower API levels
            // go straight to connectGatt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    if (eaBleConnectListener != null) {
                        eaBleConnectListener.unOpenBluetoothPermission(this.deviceName);
                    }
                    return;
                }
            }

            // The state is set before connectGatt so that the guard above already rejects a
            // concurrent second call while the connect is in flight.
            if (this.eaBleBluetoothState != null) {
                this.eaBleBluetoothState.setCurrentState(100);
            }
            // Building the callback also replaces eaBleBluetoothConnectListener with a fresh
            // EABleBluetoothConnectImpl. All later sends go to that new object.
            myBluetoothConnect = new MyBluetoothConnect();
            Log.e(TAG, "BLE连接时的蓝牙类型:" + bluetoothDevice.getType() + ",BLE蓝牙地址:" + address);
            // This uses autoConnect false and forces the LE transport. The stored handle is
            // replaced by the gatt passed into onConnectionStateChange once the link comes up.
            bluetoothGatt = bluetoothDevice.connectGatt(mContext.getApplicationContext(), false, myBluetoothConnect, BluetoothDevice.TRANSPORT_LE);
            Log.e(TAG, "蓝牙连接");
            // The start time is taken after connectGatt returns. The watchdog started on the next
            // line measures its 20 s limit from here.
            startConnectTime = System.currentTimeMillis();
            analyseBluetoothState();
        } catch (IllegalStateException e) {
            if (eaBleConnectListener != null) {
                eaBleConnectListener.connectError(this.deviceName,2, e.getMessage());
            }
        }

    }

    /**
     * Walks the bonded devices and calls the hidden isConnected method by reflection. It returns
     * true only for a bonded, connected device whose address equals bluetoothDevice's. A
     * reflection failure counts as not connected, and a device that is not bonded always yields
     * false. For example, with two bonded, connected devices and a target matching neither, it
     * logs both addresses and returns false.
     */
    private boolean isBleConnect(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bluetoothDevices) {
                boolean isConnected;
                try {
                    Method isConnectedMethod = device.getClass().getMethod("isConnected");
                    isConnected = (boolean) isConnectedMethod.invoke(device);
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                    isConnected = false;
                }
                if (isConnected){
                    if (bluetoothDevice != null && device.getAddress().equals(bluetoothDevice.getAddress())){
                        return true;
                    }else {
                        Log.d(TAG,"device = " +device.getAddress());
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs immediately and then every 1000 ms after each run ends. Example: connectGatt at t, the
     * run at t+21000 sees 21000 > 20000 and reports connectTimeOut. Both the bluetooth-off and
     * timeout branches call shutdownNow from inside the task, which ends the polling. After
     * success startConnectTime is 0, so only the bluetooth-off check keeps running.
     */
    private void analyseBluetoothState(){
        if (scheduledExecutorService != null){
            scheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    BluePermissionUtils bluePermissionUtils = new BluePermissionUtils();
                    if (!bluePermissionUtils.isOpen(mContext)){
                        Log.e(TAG,"蓝牙已关闭");
                        if (mTimer != null){
                            mTimer.cancel();
                        }
                        if (eaBleBluetoothConnectListener != null){
                            // A value of -1 is sent here when the adapter turns off, and
                            // onMtuChanged's timer sends 1 on success.
                            eaBleBluetoothConnectListener.setBlueState(-1);
                        }
                        if (!scheduledExecutorService.isShutdown()){
                            scheduledExecutorService.shutdownNow();
                        }
                        if (eaBleConnectListener != null){
                            eaBleConnectListener.unopenedBluetooth(deviceName);
                        }
                        return;
                    }
                    long endTime = System.currentTimeMillis();
                    // The > 0 test skips the check once the MTU request or the success path has
                    // zeroed the start time.
                    if (startConnectTime > 0 && endTime - startConnectTime > 20000){
                        // If the instance is already destroyed, no timeout is reported and the
                        // executor is not shut down here. Polling then continues until
                        // closeBluetooth shuts it down.
                        if (!isDestroy){
                            Log.e(TAG,"蓝牙连接超时");
                            if (mTimer != null){
                                mTimer.cancel();
                            }
                            if (eaBleConnectListener != null) {
                                eaBleConnectListener.connectTimeOut(deviceName);
                            }
                            if (!scheduledExecutorService.isShutdown()){
                                scheduledExecutorService.shutdownNow();
                            }
                        }
                    }
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Holds the one-second delayed success report from onMtuChanged. Disconnect, bluetooth off,
     * timeout and close all cancel it, so success is only announced if the link survives that
     * second.
     */
    Timer mTimer;
    /**
     * Central transition point: type 1 means connected, 2 disconnected and 3 bluetooth off. It
     * first clears pending handler messages and the success timer. Types 2 and 3 check and then
     * set isDestroy, so only the first of them is delivered to eaBleConnectListener, and later
     * calls return at once.
     */
    private TaskExecuteListener mTaskExecuteListener = new TaskExecuteListener() {
        @Override
        public void taskChangeListener(int type) {
            if (bHandler != null) {
                bHandler.removeCallbacksAndMessages(null);
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
            //连接成功
            if (type == 1) {
                // Zeroing the start time stops the watchdog from later reporting a timeout on a
                // link that is already up.
                startConnectTime = 0;
                if (eaBleBluetoothState != null) {
                    eaBleBluetoothState.setCurrentState(99);
                }
                if (eaBleBluetoothConnectListener != null) {
                    ((EABleBluetoothConnectImpl) eaBleBluetoothConnectListener).setmBluetoothGatt(bluetoothGatt);
                }
                if (eaBleConnectListener != null) {
                    eaBleConnectListener.deviceConnected(deviceName);
                }
                //连接中断
            } else if (type == 2) {
                if (isDestroy) {
                    return;
                }
                // The flag is set before notifying, so a disconnect reported concurrently from the
                // receiver or another callback returns at the check above.
                isDestroy = true;
                if (eaBleBluetoothState != null) {
                    eaBleBluetoothState.setCurrentState(101);
                }
                if (eaBleConnectListener != null) {
                    eaBleConnectListener.deviceDisconnect(deviceName);
                }
            } else if (type == 3) {
                if (isDestroy) {
                    return;
                }
                isDestroy = true;
                if (eaBleBluetoothState != null) {
                    eaBleBluetoothState.setCurrentState(103);
                }
                if (eaBleConnectListener != null) {
                    eaBleConnectListener.unopenedBluetooth(deviceName);
                }
            }
        }
    };

    private Runnable timeOutRunnable = () -> {
        if (isDestroy) {
            return;
        }
        if (eaBleConnectListener != null) {
            eaBleConnectListener.connectTimeOut(deviceName);
        }
    };

    /**
     * 关闭蓝牙
     */
    public synchronized void closeBluetooth() {
        isDestroy = true;
        eaBleBluetoothState.setCurrentState(89);
        if (classicBluetoothBondReceiver != null) {
            if (mContext != null) {
                // The field is nulled after unregistering, so a second closeBluetooth skips this
                // block instead of unregistering the same receiver twice, which Android rejects
                // with IllegalArgumentException.
                mContext.unregisterReceiver(classicBluetoothBondReceiver);
            }
            classicBluetoothBondReceiver = null;
        }
        if (bHandler != null) {
            bHandler.removeCallbacksAndMessages(null);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (scheduledExecutorService != null) {
            if (!scheduledExecutorService.isShutdown()){
                scheduledExecutorService.shutdownNow();
            }
            // With the executor nulled, a later analyseBluetoothState call schedules nothing.
            scheduledExecutorService = null;
        }
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.closeBluetooth();
            eaBleBluetoothConnectListener = null;
        }
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            refreshDeviceCache();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        if (mBleReceiver != null && mContext != null && mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            Log.d(TAG, "关闭蓝牙");
            mContext.unregisterReceiver(mBleReceiver);
        }
        bluetoothDevice = null;
        myBluetoothConnect = null;
        channel8803Callback = null;
        channel8802Callback = null;
        eaBleConnectListener = null;
        // After this, callbacks that still arrive find every listener null and cannot change the
        // state or notify anyone.
        mTaskExecuteListener = null;
    }


    /**
     * @param eaBleBaseModel 发送数据8802
     */
    public void response8802Channel(EABleBaseModel eaBleBaseModel) {
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.add8802ChannelSendData(eaBleBaseModel);
        }
    }

    /**
     * 发送数据8803
     *
     * @param eaBleBaseModel 发送数据模型
     */
    public void response8803Channel(EABleBaseModel eaBleBaseModel) {
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.add8803ChannelSendData(eaBleBaseModel);
        }
    }

    /**
     * 获取8801发送回来的数据
     *
     * @param eaBleBaseModel 发送的数据模型
     * @param eaBleResponse  互操作模型,返回数据状态
     */
    public void get8801Data(EABleBaseModel eaBleBaseModel, EABleResponse eaBleResponse) {
        if (eaBleBaseModel == null) {
            eaBleResponse.mutualFail(16, null);
            return;
        }
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.add8801ChannelSendData(eaBleBaseModel, eaBleResponse);
        }
    }

    /**
     * 获取升级信息
     */
    public void getOtaInfo(EABleBaseModel eaBleBaseModel, EABleResponse eaBleResponse) {
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.add9901ChannelSendData(eaBleBaseModel, eaBleResponse);
        }
    }

    /**
     * 升级包发送数据
     */
    public void sendOtaData(EABleBaseModel eaBleBaseModel, EABleResponse eaBleResponse) {
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.add9902ChannelSendData(eaBleBaseModel, eaBleResponse);
        }
    }

    /**
     * 设置升级状态
     */
    public void setOtaState(boolean isOta) {
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.setOtaState(isOta);
        }
    }

    /**
     * 获取当前是否在升级
     */
    public boolean getOtaState() {
        if (eaBleBluetoothConnectListener != null) {
            return eaBleBluetoothConnectListener.getOtaState();
        }
        return false;
    }

    /**
     * 写入通知描述符,失败时重试
     */
    private boolean tryToWriteDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int retryCount, boolean hadWritten) {
        if (isDestroy) {
            return false;
        }
        boolean success = hadWritten;
        if (!hadWritten) {
            success = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            Log.i(TAG, "setValue : " + success);
            if (!success) {
                int tryCount = retryCount;
                tryCount++;
                if (tryCount >= 3) {
                    return false;
                }
                Log.i(TAG, "setValue failed. retryCount : " + tryCount);
                SystemClock.sleep(50);
                return tryToWriteDescriptor(gatt, descriptor, tryCount, false);
            } else {
                // Resetting the counter gives the writeDescriptor phase its own full budget of
                // attempts after a successful setValue.
                retryCount = 0;
            }
        }
        if (success) {
            success = gatt.writeDescriptor(descriptor);
            Log.i(TAG, "writeDescriptor : " + success);
            if (!success) {
                int tryCount = retryCount;
                tryCount++;
                if (tryCount >= 3) {
                    return false;
                }
                Log.i(TAG, "writeDescriptor failed. retryCount : " + tryCount);
                SystemClock.sleep(50);
                return tryToWriteDescriptor(gatt, descriptor, tryCount, true);
            }
        }
        return success;
    }

    /**
     * 清除缓存
     */
    private synchronized void refreshDeviceCache() {
        try {
            final Method refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null && bluetoothGatt != null) {
                final boolean success = (Boolean) refresh.invoke(bluetoothGatt);
            }
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册蓝牙广播
     */
    private void  registerBTBroadcast() {
        if (classicBluetoothBondReceiver == null) {
            classicBluetoothBondReceiver = new ClassicBluetoothBondReceiver();
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            intentFilter.addAction("east.apex.bluetooth.headset.proxy");
            intentFilter.addAction("east.apex.bluetooth.a2dp.proxy");
            intentFilter.addAction("com.east.apex.bk.connect");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(classicBluetoothBondReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(classicBluetoothBondReceiver, intentFilter);
            }
        }

    }

    /**
     * Null before startBluetoothConnect finds a device and after closeBluetooth.
     */
    public BluetoothDevice getConnectDevice() {
        return bluetoothDevice;
    }

    /**
     * Null before the first connect and after closeBluetooth. Between those it holds the GATT from
     * connectGatt or from onConnectionStateChange.
     */
    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    JieliDataCallback jieliDataCallback;

    /**
     * The callback is stored, but only a connection object that already exists is handed it here.
     */
    public void addJieliCallback(JieliDataCallback jieliDataCallback) {
        this.jieliDataCallback = jieliDataCallback;
        if (eaBleBluetoothConnectListener != null) {
            ((EABleBluetoothConnectImpl) eaBleBluetoothConnectListener).setJieliDataCallback(jieliDataCallback);
        }
    }

    public void sendJieliDialData(EABleBaseModel eaBleBaseModel) {
        if (eaBleBluetoothConnectListener != null) {
            eaBleBluetoothConnectListener.addJieliData(eaBleBaseModel);
        }
    }

    /**
     * 蓝牙连接状态回调
     */
    class MyBluetoothConnect extends BluetoothGattCallback {
        ActiveReportImpl activeReport;


        /**
         * Wires incoming reports: ActiveReportImpl handles the 8802 callback, and the impl gets
         * the 8803 callback and the task listener it uses to report transitions.
         */
        public MyBluetoothConnect() {
            if (activeReport == null) {
                activeReport = new ActiveReportImpl(channel8802Callback, mContext);
            }
            eaBleBluetoothConnectListener = new EABleBluetoothConnectImpl(activeReport, channel8803Callback, mTaskExecuteListener);
            if (jieliDataCallback != null) {
                ((EABleBluetoothConnectImpl) eaBleBluetoothConnectListener).setJieliDataCallback(jieliDataCallback);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.e(TAG, "onConnectionStateChange,旧的状态:" + status + ",新的状态:" + newState);
            try {
                // For these two statuses the GATT is closed at once and a disconnect is reported
                // unless already destroyed.
                if (status == 129 || status == 133) {
                    if (activeReport != null) {
                        activeReport.setDisconnect(true);
                    }
                    if (gatt != null) {
                        gatt.disconnect();
                        refreshDeviceCache();
                        gatt.close();
                    }
                    if (!isDestroy) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        if (mTaskExecuteListener != null) {
                            mTaskExecuteListener.taskChangeListener(2);
                        }
                    }
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // A link that completes after closeBluetooth or an earlier disconnect is torn
                    // down immediately instead of being set up.
                    if (isDestroy) {
                        if (gatt != null) {
                            gatt.disconnect();
                            refreshDeviceCache();
                            gatt.close();
                        }
                    } else {
                        // These options are static and shared by all instances. They are reset to
                        // 20 for every new link, and only otaMtu is raised later, in onMtuChanged.
                        EABleBluetoothOption.maxMtu = 20;
                        EABleBluetoothOption.otaMtu = 20;
                        bluetoothGatt = gatt;
                                            Log.e(TAG,"开始发现服务");
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.e(TAG,"蓝牙断连");
                    if (activeReport != null) {
                        activeReport.setDisconnect(true);
                    }
                    // Any non-zero status means an abnormal drop, so the GATT is released here. A
                    // status of 0 leaves release to closeBluetooth.
                    if (status > 0) {
                        if (gatt != null) {
                            gatt.disconnect();
                            refreshDeviceCache();
                            gatt.close();
                        }
                    }

                    if (!isDestroy) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        if (mTaskExecuteListener != null) {
                            mTaskExecuteListener.taskChangeListener(2);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e(TAG,"onServicesDiscovered");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                getPrivateBluetoothGattCharacteristic(gatt);
                if (blueQueue == null || blueQueue.isEmpty()) {
                    return;
                } else {
                    if (blueQueue.size() < 4){
                        //通道少于指定数量,主动断开
                        Log.e(TAG,"通道数不足,主动进行断连");
                        LogData2File.getInstance().saveLogData("通道数不足,主动进行断连");
                        if (mTaskExecuteListener != null) {
                            mTaskExecuteListener.taskChangeListener(2);
                        }
                        return;
                    }
                    // This starts the subscription chain with the first queued entry. Further
                    // entries are taken in onDescriptorWrite.
                    setChannelNotice(bluetoothGatt);
                }
            } else if (status == 129 || status == 133) {
                Log.e(TAG,"发现服务的蓝牙状态不对");
                if (activeReport != null) {
                    activeReport.setDisconnect(true);
                }
                if (mTaskExecuteListener != null) {
                    mTaskExecuteListener.taskChangeListener(2);
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicWrite");
            if (eaBleBluetoothConnectListener != null) {
                eaBleBluetoothConnectListener.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e(TAG, "onCharacteristicChanged");
            if (eaBleBluetoothConnectListener != null) {
                eaBleBluetoothConnectListener.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.e(TAG, "onDescriptorRead");
            if (eaBleBluetoothConnectListener != null) {
                eaBleBluetoothConnectListener.onDescriptorRead(gatt, descriptor, status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e(TAG, "onDescriptorWrite");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (blueQueue == null || blueQueue.isEmpty()) {
                    Log.e(TAG, "连接成功,开始申请MTU");
                    if (gatt != null && !isDestroy) {
                        // Zeroing the start time here stops the watchdog timeout once
                        // subscriptions finish, before the MTU reply arrives.
                        startConnectTime = 0;
                        gatt.requestMtu(EABleBluetoothOption.REQUESTMTU);
                    }
                } else {
                    setChannelNotice(gatt);
                }
            } else {
                Log.e(TAG, "onDescriptorWrite 未成功");
            }
        }

        /**
         * 获取私有特征通道
         */
        private void getPrivateBluetoothGattCharacteristic(BluetoothGatt gatt) {
            if (blueQueue == null) {
                blueQueue = new ConcurrentLinkedQueue<>();
            }
            if (blueQueue != null) {
                blueQueue.clear();
            }
            if (gatt != null) {
                List<BluetoothGattService> gattServices = gatt.getServices();
                if (gattServices != null && !gattServices.isEmpty()) {
                    for (BluetoothGattService gattService : gattServices) {
                        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                        if (gattCharacteristics != null && !gattCharacteristics.isEmpty()) {
                            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : gattCharacteristics) {
                                if ("00008801-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())
                                        || "00008802-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())
                                        || "00008803-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())
                                        || "00009901-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())
                                        || "0000ae02-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())) {
                                    BlueCharacteristic blueCharacteristic = new BlueCharacteristic();
                                    blueCharacteristic.cUUID = bluetoothGattCharacteristic.getUuid();
                                    blueCharacteristic.sUUID = gattService.getUuid();
                                    blueQueue.add(blueCharacteristic);
                                }
                                if (TextUtils.isEmpty(bluetoothGattCharacteristic.getUuid().toString())) {
                                    Log.e(TAG, "UUID为空");
                                }
                            }
                        } else {
                            Log.e(TAG, "当前服务通道的特征不存在");
                        }
                    }

                    if (blueQueue.isEmpty()) {
                        Log.e(TAG, "集合不存在");
                        LogData2File.getInstance().saveLogData("未获取到蓝牙特征通道");
                        if (mTaskExecuteListener != null) {
                            mTaskExecuteListener.taskChangeListener(2);
                        }
                    }

                } else {
                    Log.e(TAG, "蓝牙通道服务不存在");
                    LogData2File.getInstance().saveLogData("蓝牙通道服务不存在,主动断连");
                    if (mTaskExecuteListener != null) {
                        mTaskExecuteListener.taskChangeListener(2);
                    }
                }
            } else {
                Log.e(TAG, "蓝牙连接器不存在");
                LogData2File.getInstance().saveLogData("蓝牙连接器不存在,主动断连");
                if (mTaskExecuteListener != null) {
                    mTaskExecuteListener.taskChangeListener(2);
                }
            }

        }

        /**
         * 注册订阅通知
         */
        private void setChannelNotice(BluetoothGatt gatt) {
            Log.e(TAG, "进入特征设置");
            if (blueQueue == null || blueQueue.isEmpty()) {
                Log.e(TAG, "特征集合为空");
                Log.e(TAG, "通知设置完毕,连接成功,开始申请MTU");
                if (gatt != null && !isDestroy) {
                    startConnectTime = 0;
                    gatt.requestMtu(EABleBluetoothOption.REQUESTMTU);
                }
                return;
            }
            BlueCharacteristic blueCharacteristic = blueQueue.poll();
            // Entries with a missing UUID end this call without any descriptor write.
            if (blueCharacteristic == null || blueCharacteristic.cUUID == null || blueCharacteristic.sUUID == null) {
                return;
            }
            if (gatt == null || isDestroy) {
                LogData2File.getInstance().saveLogData("gatt不存在,或者处在销毁中");
                return;
            }
            BluetoothGattService bluetoothGattService = gatt.getService(blueCharacteristic.sUUID);
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(blueCharacteristic.cUUID);
            // Only ae02 inside service ae00 uses the retrying write. An ae02 found under any other
            // service falls through to the generic path below.
            if (UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb").equals(blueCharacteristic.sUUID)) {
                if (UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb").equals(blueCharacteristic.cUUID)) {
                    boolean success = gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                    if (success) {
                        List<BluetoothGattDescriptor> descriptors = bluetoothGattCharacteristic.getDescriptors();
                        for (BluetoothGattDescriptor descriptor : descriptors) {
                            if (UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                                success = tryToWriteDescriptor(gatt, descriptor, 0, false);
                                if (!success) {
                                    Log.w(TAG, "(tryToWriteDescriptor) ---> failed");
                                } else {
                                    // After a successful write it returns here and lets
                                    // onDescriptorWrite continue the chain.
                                    return;
                                }
                            }
                        }
                    }
                    if (!success && !isDestroy) {
                        isDestroy = true;
                        Log.e(TAG, "集合不存在");
                        LogData2File.getInstance().saveLogData("未获取到蓝牙特征通道");
                        if (mTaskExecuteListener != null) {
                            mTaskExecuteListener.taskChangeListener(2);
                        }
                    }
                }
                return;
            }
            //开启指定通道订阅通知
            int charaProp = bluetoothGattCharacteristic.getWriteType();
            Log.e(TAG, "bluetoothGattCharacteristic原始的写入类型:" + charaProp);
            boolean success = gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
            if (success) {
                Log.e("------", "Setting proper notification status for characteristic success!");
            } else {
                Log.e("------", "Setting proper notification status for characteristic failed!");
            }
            //开启私有通道通知
            UUID notificationUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
            BluetoothGattDescriptor notificationDesc = bluetoothGattCharacteristic.getDescriptor(notificationUuid);
            if (notificationDesc != null) {
                if ((bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    notificationDesc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean writeSucc = gatt.writeDescriptor(notificationDesc);
                    bluetoothGattCharacteristic.setWriteType(charaProp);
                    if (!writeSucc) {
                        Log.e(TAG, bluetoothGattCharacteristic.getUuid().toString() + "订阅通知失败");
                    } else {
                        Log.e(TAG, bluetoothGattCharacteristic.getUuid().toString() + "订阅通知成功");
                    }
                }
            }
        }


        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.e(TAG, "onMtuChanged:" + mtu);
            LogData2File.getInstance().saveLogData("手机同意的MTU:" + mtu);
            if (isChangeMtu){
               return;
            }
            isChangeMtu = true;
            if (mtu <= 23) {
                EABleBluetoothOption.otaMtu = 20;
            } else if (mtu > EABleBluetoothOption.REQUESTMTU) {
                EABleBluetoothOption.otaMtu = EABleBluetoothOption.REQUESTMTU - 3;
            } else {
                EABleBluetoothOption.otaMtu = mtu - 3;
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
            // Success is announced one second later from the Timer thread, and only if isDestroy
            // is still false then. Any cancel in the meantime suppresses it.
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isDestroy) {
                        Log.e(TAG, "开始通知连接成功");
                        if (eaBleBluetoothConnectListener != null) {
                            eaBleBluetoothConnectListener.setBlueState(1);
                        }
                        if (mTaskExecuteListener != null) {
                            mTaskExecuteListener.taskChangeListener(1);
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * 蓝牙广播注册
     */
    private BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.d(TAG, "registerBtConnect action : " + intent.getAction());
            Log.d(TAG, " 当前蓝牙断开连接了 ");
            if (!isBleConnect()){
                if(mTaskExecuteListener != null) {
                    mTaskExecuteListener.taskChangeListener(2);
                }
            }
        }
    };
}
