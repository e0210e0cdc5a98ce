/*
 * Holds the BLE connection settings for one session, plus shared protocol constants. Scan and
 * connect timeouts are stored in milliseconds. The setters reject values outside 1 to 60000 and
 * report the rejection through the info listener. The getters return 30000 when no valid value has
 * been stored. The listener must be set before a setter is called, or a rejection message is lost.
 * The static fields hold the service and characteristic UUID strings, broadcast action names, MTU
 * values and the frame bytes that ReadData checks.
 */
package com.pelrorel.taihe_bluetooth.core;

import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.EABleInfoListener;

public final class EABleBluetoothOption {

    private final String TAG = getClass().getSimpleName();

    /**
     * 30000 ms, which getScan_time returns while scan_time is still 0.
     */
    public static final int DEFAULT_SCAN_TIME = 30 * 1000;

    public static final int DEFAULT_CONNECT_TIME = 30 * 1000;

    private int current_Connect_count;//当前的重连次数

    private String connectAddress;//连接的地址
    private int connect_time, scan_time;//连接时间、扫描时间
    private EABleInfoListener eaBleInfoListener;//信息反馈

    public void setEABleInfoListener(EABleInfoListener eaBleInfoListener) {
        this.eaBleInfoListener = eaBleInfoListener;
    }

    public int getScan_time() {
        return scan_time <= 0 ? DEFAULT_SCAN_TIME : scan_time;//不能小于等于0
    }

    public void setScan_time(int scan_time) {
        // Bounds are in milliseconds: 60000 is accepted, while 0 and 60001 are rejected. A
        // rejected value leaves the previous setting unchanged.
        if (scan_time <= 0 || scan_time > 60 * 1000) {
            if (eaBleInfoListener != null) {
                eaBleInfoListener.infoListener("扫描时间范围在0~60秒");
            }
            return;
        }
        this.scan_time = scan_time;
    }

    public int getConnect_time() {
        return connect_time <= 0 ? DEFAULT_CONNECT_TIME : connect_time;//不能小于等于0
    }

    public void setConnect_time(int connect_time) {//连接时间不能小于等于0
        // Same rule as the scan time, 1 to 60000 ms. A rejected value keeps the earlier one, and
        // with no listener set the rejection is silent.
        if (connect_time <= 0 || connect_time > 60 * 1000) {
            if (eaBleInfoListener != null) {
                eaBleInfoListener.infoListener("连接时间范围在0~60秒");
            }
            return;
        }
        this.connect_time = connect_time;
    }

    public int getCurrent_Connect_count() {
        return current_Connect_count;
    }

    /**
     * Forwards any message to the listener; the message is dropped when no listener is set.
     */
    public void setHintInfo(String hintInfo) {
        if (eaBleInfoListener != null) {
            eaBleInfoListener.infoListener(hintInfo);
        }
    }

    /**
     * 是否为HIS平台  为true表示为HIS平台
     */
    public static boolean isHisPlatform = false;

    /**
     * 进行OTA时的MTU拆包
     */
    public static int otaMtu = 128;

    /**
     * UUIDs in the full 128-bit string form that UUID.fromString parses in DataMutual, where the
     * 8801 comparison ignores case.
     */
    public static final String SERVICE_UUID_8800 = "00008800-0000-1000-8000-00805f9b34fb";
    public static final String UUID_8801 = "00008801-0000-1000-8000-00805f9b34fb";
    public static final String UUID_8802 = "00008802-0000-1000-8000-00805f9b34fb";
    public static final String UUID_8803 = "00008803-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_UUID_9900 = "00009900-0000-1000-8000-00805f9b34fb";
    public static final String UUID_9901 = "00009901-0000-1000-8000-00805f9b34fb";
    public static final String UUID_9902 = "00009902-0000-1000-8000-00805f9b34fb";
    public static final String UUID_NOTIFY = "00002902-0000-1000-8000-00805f9b34fb";//开启特征通知
    /**
     * 杰理服务下的
     */
    public static final String JIELI_SERVICE = "0000ae00-0000-1000-8000-00805f9b34fb";
    public static final String JIELI_WRITE = "0000ae01-0000-1000-8000-00805f9b34fb";
    public static final String JIELI_NOTIFY = "0000ae02-0000-1000-8000-00805f9b34fb";

    /**
     * 最大MTU
     */
    public static int maxMtu = 128;

    public static final String EABLE_STATE_UNOPENED_BROADCAST = "com.east.apex.bluetooth.state.unopened";
    public static final String EABLE_STATE_OPEN_BROADCAST = "com.east.apex.bluetooth.state.open";
    public static final String EABLE_STATE_CHANNEL_OPEN_BROADCAST = "com.east.apex.bluetooth.state.open.channel";//开启了9900 8800 通道后发送的广播
    public static final String EABLE_STATE_DISCONNECT_BROADCAST = "com.east.apex.bluetooth.state.disconnect";
    /**
     * 未搜寻到设备
     */
    public static final String EABLE_STATE_NOT_FIND_DEVICE_BROADCAST = "com.east.apex.bluetooth.state.no.device";

    public static final String EABLE_STATE_CONNECT_BROADCAST = "com.east.apex.bluetooth.state.connect";
    public static final String EABLE_STATE_READY_BROADCAST = "com.east.apex.bluetooth.state.ready";
    public static final String EABLE_READ_DATA_COMPLETE = "com.east.apex.bluetooth.read.data.complete";
    private static final String EABLE_STATE = "eable_state";

    /**
     * request MTU
     */
    public static int REQUESTMTU = 500;

    /**
     * 数据包的前缀
     */
    public static final int PREFIX = 0xEA;
    /**
     * 数据包的后缀
     */
    public static final int SUFFIX = 0xEF;

    public void setConnectAddress(String connectAddress) {
        Log.e(TAG, "设置连接地址");
        // Assigns when nothing is stored yet or when the new address differs ignoring case. An
        // address that matches the stored one apart from case keeps the stored spelling.
        if (TextUtils.isEmpty(this.connectAddress) || !this.connectAddress.equalsIgnoreCase(connectAddress)) {
            this.connectAddress = connectAddress;
        }
    }

    public String getConnectAddress() {
        return connectAddress;
    }
}
