// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: starts the SDK's
// Bluetooth service (reported through ServiceStatusCallback once it is up, on the main thread) and
// connects to / disconnects from a watch through it. The watch is a standin.e03.E03Watch in range.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class BLEServiceOperate {
    private static BLEServiceOperate instance;
    private final Context context;
    private volatile ServiceStatusCallback serviceStatusCallback;
    private boolean binding;

    private BLEServiceOperate(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The operator; starts the service if it is not running. A new application gets a new operator and service. */
    public static synchronized BLEServiceOperate getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (instance != null) instance.unBindService();
            instance = new BLEServiceOperate(context);
        }
        instance.bindService();
        return instance;
    }

    private synchronized void bindService() {
        if (BluetoothLeService.current != null || binding) return;
        binding = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (BLEServiceOperate.this) {
                    if (!binding) return;
                    binding = false;
                    BluetoothLeService.current = new BluetoothLeService(context);
                }
                ServiceStatusCallback callback = serviceStatusCallback;
                if (callback != null) {
                    callback.OnServiceStatuslt(ICallbackStatus.BLE_SERVICE_START_OK);
                }
            }
        });
    }

    public boolean isSupportBle4_0() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnabled() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The running service, or null while it is starting or after unBindService. */
    public BluetoothLeService getBleService() {
        return BluetoothLeService.current;
    }

    public void setServiceStatusCallback(ServiceStatusCallback callback) {
        serviceStatusCallback = callback;
    }

    public boolean connect(String address) {
        BluetoothLeService service = BluetoothLeService.current;
        return service != null && service.connect(address);
    }

    public void disConnect() {
        BluetoothLeService service = BluetoothLeService.current;
        if (service != null) {
            service.disconnect();
        }
    }

    /** Stops the service; the next getInstance starts a new one. */
    public synchronized void unBindService() {
        binding = false;
        BluetoothLeService service = BluetoothLeService.current;
        BluetoothLeService.current = null;
        if (service != null) {
            service.destroy();
        }
    }
}
