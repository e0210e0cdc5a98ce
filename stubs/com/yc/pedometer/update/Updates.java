// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: its firmware-update
// client. The maker's update server is standin.e03.E03Watch.FirmwareServer; an update sends that
// image to the linked watch, which then runs the new version. Progress and results go to the
// handler set with setHandler: 101 no network, 103 progress (arg1 0-100), 102 done (obj Boolean).
package com.yc.pedometer.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.yc.pedometer.sdk.OnServerCallbackListener;
import com.yc.pedometer.utils.SPUtil;

import standin.e03.E03Watch;

public class Updates {
    private static Updates instance;
    private static final int PACKET = 4096;
    private final Context context;
    private volatile Handler handler;
    private volatile OnServerCallbackListener onServerCallbackListener;
    private volatile String serverVersion;
    private volatile byte[] serverImage;
    private volatile int run;

    private Updates(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Updates getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Updates(context);
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnServerCallbackListener(OnServerCallbackListener listener) {
        onServerCallbackListener = listener;
    }

    // The real client listens for the SDK's own broadcasts; here progress comes straight from the
    // transfer, so there is nothing to register.
    public void registerBroadcastReceiver() {
    }

    public void unRegisterBroadcastReceiver() {
    }

    private boolean online() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void send(int what, int arg1, Object obj) {
        Handler h = handler;
        if (h != null) h.sendMessage(Message.obtain(h, what, arg1, 0, obj));
    }

    /** Asks the update server which firmware it has for the watch running versionName. */
    public void accessServerersionStatus(String versionName) {
        new Thread(() -> {
            if (!online()) {
                send(101, 0, null);
                return;
            }
            serverVersion = E03Watch.FirmwareServer.version;
            serverImage = E03Watch.FirmwareServer.image;
            OnServerCallbackListener listener = onServerCallbackListener;
            if (listener != null) {
                listener.OnServerCallback(serverVersion != null && serverImage != null ? 202 : 404, serverVersion);
            }
        }, "E03 update check").start();
    }

    private static long number(String version) {
        if (version == null) return -1;
        String digits = version.replaceAll("^.*?(\\d+)\\D*$", "$1");
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 1 when the server's firmware is newer than localVersion, 3 when it is not. */
    public int getBLEVersionStatus(String localVersion) {
        return serverVersion != null && number(serverVersion) > number(localVersion) ? 1 : 3;
    }

    /** Sends the server's firmware to the linked watch. */
    public void startUpdateBLE() {
        final int id = ++run;
        final String version = serverVersion;
        final byte[] image = serverImage;
        String address = SPUtil.getInstance(context).getLastConnectDeviceAddress();
        new Thread(() -> {
            E03Watch watch = E03Watch.find(address);
            if (version == null || image == null || watch == null || !watch.isConnected()) {
                send(102, 0, false);
                return;
            }
            for (int sent = 0; sent < image.length; ) {
                sent = Math.min(image.length, sent + PACKET);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                if (id != run) return;
                if (!watch.isConnected()) {
                    send(102, 0, false);
                    return;
                }
                send(103, (int) (sent * 100L / image.length), null);
            }
            synchronized (watch) {
                watch.version = version;
            }
            SPUtil.getInstance(context).setImgLocalVersion(version);
            send(102, 0, true);
        }, "E03 firmware update").start();
    }

    /** Stops an update in progress and forgets the server's answer. */
    public void clearUpdateSetting() {
        run++;
        serverVersion = null;
        serverImage = null;
    }
}
