package com.pelrorel.taihe_bluetooth.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.utils.ClassicBluetoothUtils;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Pairs the phone with the classic Bluetooth side of the watch (calls and audio), registered by
 * EABleBluetoothConnect for the life of one connection.
 * <p>
 * com.east.apex.bk.connect (extras mac_address, platform) names the watch: a watch already bonded
 * gets its headset and A2DP profiles connected, any other is bonded. When a direct bond fails the
 * watch is looked for once by discovery and bonded when found; a finished bond connects the
 * profiles. east.apex.bluetooth.headset.proxy / a2dp.proxy connect one profile again.
 */
public class ClassicBluetoothBondReceiver extends BroadcastReceiver {

    private final String TAG = getClass().getSimpleName();
    private final ClassicBluetoothUtils classicBluetoothUtils = new ClassicBluetoothUtils();

    /** Classic address of the watch being paired, upper case; null until asked. */
    private String targetAddress;
    /** Discovery is tried once per pairing request. */
    private boolean searched;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        try {
            if ("com.east.apex.bk.connect".equals(action)) {
                startConnect(context, intent.getStringExtra("mac_address"), intent.getIntExtra("platform", 0));
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                bondStateChanged(context, intent);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (isTarget(device)) {
                    Log.e(TAG, "搜索到手表经典蓝牙,开始配对");
                    classicBluetoothUtils.startBTConnect(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.e(TAG, "经典蓝牙搜索结束");
            } else if ("east.apex.bluetooth.headset.proxy".equals(action)) {
                connectProfile(context, BluetoothProfile.HEADSET);
            } else if ("east.apex.bluetooth.a2dp.proxy".equals(action)) {
                connectProfile(context, BluetoothProfile.A2DP);
            } else {
                // Connection state of the adapter or of the A2DP / headset profile.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (isTarget(device)) {
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                            intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1));
                    LogData2File.getInstance().saveLogData("经典蓝牙连接状态:" + action + "," + state);
                }
            }
        } catch (SecurityException e) {
            // BLUETOOTH_CONNECT / BLUETOOTH_SCAN not granted.
            Log.e(TAG, "经典蓝牙权限不足:" + e.getMessage());
        }
    }

    private void startConnect(Context context, String address, int platform) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String upperAddress = address.toUpperCase(Locale.US);
        if (!BluetoothAdapter.checkBluetoothAddress(upperAddress)) {
            Log.e(TAG, "经典蓝牙地址错误:" + address);
            return;
        }
        targetAddress = upperAddress;
        searched = false;
        LogData2File.getInstance().saveLogData("开始连接经典蓝牙:" + targetAddress + ",平台:" + platform);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(targetAddress);
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            connectProfile(context, BluetoothProfile.HEADSET);
            connectProfile(context, BluetoothProfile.A2DP);
        } else {
            classicBluetoothUtils.startBTConnect(device);
        }
    }

    private void bondStateChanged(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (!isTarget(device)) {
            return;
        }
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
        LogData2File.getInstance().saveLogData("经典蓝牙配对状态:" + previous + "->" + state);
        if (state == BluetoothDevice.BOND_BONDED) {
            connectProfile(context, BluetoothProfile.HEADSET);
            connectProfile(context, BluetoothProfile.A2DP);
        } else if (state == BluetoothDevice.BOND_NONE && previous == BluetoothDevice.BOND_BONDING && !searched) {
            // The direct bond failed (the watch was not in range of a page); look for it once.
            searched = true;
            classicBluetoothUtils.startSearchClassicBluetooth();
        }
    }

    /**
     * Connects one profile of the bonded watch through the profile proxy's connect method, which
     * the framework does not make public.
     */
    private void connectProfile(Context context, final int profile) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || TextUtils.isEmpty(targetAddress)) {
            return;
        }
        final String address = targetAddress;
        adapter.getProfileProxy(context.getApplicationContext(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int i, BluetoothProfile proxy) {
                try {
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    if (proxy.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
                        Method connect = proxy.getClass().getMethod("connect", BluetoothDevice.class);
                        connect.setAccessible(true);
                        Object result = connect.invoke(proxy, device);
                        LogData2File.getInstance().saveLogData("经典蓝牙连接" + (profile == BluetoothProfile.A2DP ? "A2DP" : "HEADSET") + ":" + result);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "经典蓝牙连接失败:" + e.getMessage());
                } finally {
                    adapter.closeProfileProxy(profile, proxy);
                }
            }

            @Override
            public void onServiceDisconnected(int i) {
            }
        }, profile);
    }

    private boolean isTarget(BluetoothDevice device) {
        return device != null && targetAddress != null && targetAddress.equalsIgnoreCase(device.getAddress());
    }
}
