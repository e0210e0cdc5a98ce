package com.evvirio.jieli.dial;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.JieliConnectListener;
import com.pelrorel.taihe_bluetooth.api.JieliDataCallback;

//捷里表盘管理：连接 ae00 表盘通道的收发与连接状态
public class JieliWatchFaceManager {
    private static volatile JieliWatchFaceManager instance;

    public static JieliWatchFaceManager getInstance() {
        if (instance == null) {
            synchronized (JieliWatchFaceManager.class) {
                if (instance == null) {
                    instance = new JieliWatchFaceManager();
                }
            }
        }
        return instance;
    }

    private final String TAG = getClass().getSimpleName();
    //手表连接状态的上层回调
    private BleConnectStatusListener bleConnectStatusListener;
    private boolean initialized;

    private final JieliConnectListener connectListener = new JieliConnectListener() {
        @Override
        public void connectStateUpdate(int state) {
            //1 已连接，0 断开，2 连接失败
            Log.i(TAG, "杰理通道状态：" + state);
        }
    };

    private final JieliDataCallback dataCallback = new JieliDataCallback() {
        @Override
        public void jieliData(BluetoothDevice device, byte[] data) {
            Log.i(TAG, "杰理通道数据：" + (data == null ? 0 : data.length));
        }
    };

    private JieliWatchFaceManager() {
    }

    public void setBleConnectStatusListener(BleConnectStatusListener bleConnectStatusListener) {
        this.bleConnectStatusListener = bleConnectStatusListener;
    }

    /**
     * Listens to the watch's Jieli channel (ae02 data and the link state) of the current
     * connection; call it again after every reconnect.
     */
    public void init() {
        EABleManager.getInstance().addJieliDataCallback(dataCallback);
        EABleManager.getInstance().setJieliConnectListener(connectListener);
        initialized = true;
    }

    /**
     * Stops listening to the Jieli channel and forgets the connection listener.
     */
    public void release() {
        if (initialized) {
            EABleManager.getInstance().addJieliDataCallback(null);
            EABleManager.getInstance().setJieliConnectListener(null);
            initialized = false;
        }
        bleConnectStatusListener = null;
    }
}
