/*
 * Starts classic Bluetooth discovery and pairing through the default adapter. Both startBTConnect
 * overloads need an enabled adapter, stop any running discovery, and start bonding only when the
 * device is unbonded; other states are just logged. Bonding starts asynchronously, and its outcome
 * is not returned here. The A2DP and headset profile proxies are fetched asynchronously into
 * shared fields that stay null until the system connects them.
 */
package com.pelrorel.taihe_bluetooth.utils;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassicBluetoothUtils {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Set from the profile listener callbacks and reset to null on disconnect.
     */
    BluetoothHeadset bluetoothHeadset;
    BluetoothA2dp bluetoothA2dp;


    /**
     * 通过反射与设备配对
     */
    private boolean reflectionBondBT(BluetoothDevice mBluetoothDevice) {
        // Stays false for a null device and for any reflection failure, since each exception is
        // only printed.
        Boolean returnValue = false;
        if (mBluetoothDevice != null) {
            try {
                Class<?> BluetoothDeviceClass = mBluetoothDevice.getClass();
                // The transport overload of createBond is looked up by name, and TRANSPORT_BREDR
                // asks for a classic, non-LE bond.
                Method createBondMethod = BluetoothDeviceClass.getMethod("createBond", int.class);
                if (createBondMethod != null) {
                    createBondMethod.setAccessible(true);
                    returnValue = (Boolean) createBondMethod.invoke(mBluetoothDevice, BluetoothDevice.TRANSPORT_BREDR);
                    return returnValue;
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 取消与设备的配对
     */
    private boolean cancelBond(BluetoothDevice bluetoothDevice) {
        Boolean returnValue = false;
        if (bluetoothDevice != null) {
            try {
                Class<?> BluetoothDeviceClass = bluetoothDevice.getClass();
                // The no-argument method is found by name, so this works only where the platform
                // exposes it publicly.
                Method removeBondMethod = BluetoothDeviceClass.getMethod("cancelBondProcess");
                if (removeBondMethod != null) {
                    removeBondMethod.setAccessible(true);
                    returnValue = (Boolean) removeBondMethod.invoke(bluetoothDevice);
                    return returnValue;
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    private boolean connectBT(BluetoothDevice mBluetoothDevice) {
        if (mBluetoothDevice != null) {
            // The public createBond only reports whether bonding could start; the final bond state
            // is delivered later by system broadcasts.
            return mBluetoothDevice.createBond();
        }

        return false;
    }

    public void startBTConnect(String macAddress) {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null or empty address, a missing adapter or a disabled adapter makes this return
        // silently.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && !TextUtils.isEmpty(macAddress)) {
            try {
                // A malformed address such as "AA:BB" makes getRemoteDevice throw, and the broad
                // catch below absorbs it.
                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(macAddress);
                if (device!=null){
                    int bondState = device.getBondState();
                    // Discovery is stopped before bonding because an active scan competes with
                    // connection setup.
                    bluetoothAdapter.cancelDiscovery();
                    // BOND_NONE is the only state that starts bonding; BOND_BONDED and
                    // BOND_BONDING just log.
                    if (bondState == BluetoothDevice.BOND_NONE) {
                        Log.e(TAG, "系统版本:" + Build.VERSION.SDK_INT);
                        Log.e(TAG, "8.0走直连配对");
                        connectBT(device);
                    } else if (bondState == BluetoothDevice.BOND_BONDED) {
                        Log.e(TAG, "已配对");
                    } else {
                        Log.e(TAG, "正在配对中");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * 连接设备
     */
    public void startBTConnect(BluetoothDevice device) {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The device is already resolved, so no address parsing is needed and there is no
        // try/catch.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && device!=null) {
                int bondState = device.getBondState();
                //关闭搜索
                bluetoothAdapter.cancelDiscovery();
                if (bondState == BluetoothDevice.BOND_NONE) {
                    Log.e(TAG, "系统版本:" + Build.VERSION.SDK_INT);
                    Log.e(TAG, "8.0走直连配对");
                    connectBT(device);
                } else if (bondState == BluetoothDevice.BOND_BONDED) {
                    Log.e(TAG, "已配对");
                } else {
                    Log.e(TAG, "正在配对中");
                }
        }
    }

    /**
     * 蓝牙 A2DP
     */
    private void getA2DPProxy(Context context) {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            // The proxy arrives later in onServiceConnected, so bluetoothA2dp is still null right
            // after this returns.
            bluetoothAdapter.getProfileProxy(context.getApplicationContext(), new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
                    // The cast holds because the proxy was requested for BluetoothProfile.A2DP.
                    BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
                    // The qualified name is needed because the local variable shadows the field.
                    ClassicBluetoothUtils.this.bluetoothA2dp = bluetoothA2dp;
                }

                @Override
                public void onServiceDisconnected(int i) {
                    // No local is in scope here, so this clears the shared field.
                    bluetoothA2dp = null;
                }
            }, BluetoothProfile.A2DP);
        }
    }

    /**
     * 蓝牙headset
     */
    private void getHeadSetProxy(Context context) {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            // Works like the A2DP request, but for the HEADSET profile.
            bluetoothAdapter.getProfileProxy(context.getApplicationContext(), new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
                    // The cast matches the BluetoothProfile.HEADSET request below.
                    BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) bluetoothProfile;
                    // The qualified name is needed because the local variable shadows the field.
                    ClassicBluetoothUtils.this.bluetoothHeadset = bluetoothHeadset;
                }

                @Override
                public void onServiceDisconnected(int i) {
                    // Clears the shared field, so later readers see null until the proxy
                    // reconnects.
                    bluetoothHeadset = null;
                }
            }, BluetoothProfile.HEADSET);
        }
    }


    /**
     * 搜索经典蓝牙设备
     */
    public void startSearchClassicBluetooth() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // startDiscovery returns at once and reports found devices through system broadcasts,
            // so this thread only issues the calls.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // A scan already in progress is cancelled first so that each call starts a
                    // fresh discovery.
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                    bluetoothAdapter.startDiscovery();
                }
            }.start();
        } else {
            // Covers both a missing adapter and one that is turned off.
            Log.e(TAG, "不支持蓝牙操作");
        }
    }

}
