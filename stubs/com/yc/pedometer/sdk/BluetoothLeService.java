// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the SDK's Bluetooth
// service. It holds the link to one standin.e03.E03Watch and the app's callbacks, and runs every
// exchange with the watch on one "radio" thread, each answer a short latency after its command.
package com.yc.pedometer.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.listener.OnContactsListener;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.utils.SPUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import standin.e03.E03Watch;

public class BluetoothLeService implements E03Watch.Link {
    /** The running service (null while none is bound). */
    static volatile BluetoothLeService current;
    /** Time from a command to the watch's answer, and between two packets of a file. */
    static final long LATENCY_MS = 20;
    static final int NO_ANSWER = -1;

    /** A command applied to the watch's state; returns the status code the watch answers with. */
    interface Command {
        int apply(E03Watch watch);
    }

    final Context context;
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "E03 radio");
        thread.setDaemon(true);
        return thread;
    });
    private volatile ICallback callback;
    volatile OnlineDialListener onlineDialListener;
    volatile OnContactsListener contactsListener;
    volatile E03Watch watch;
    private volatile String connecting;

    BluetoothLeService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setICallback(ICallback callback) {
        this.callback = callback;
    }

    public void setOnlineDialListener(OnlineDialListener listener) {
        onlineDialListener = listener;
    }

    public void setOnContactSelectListener(OnContactsListener listener) {
        contactsListener = listener;
    }

    /**
     * Connects to the watch at this address: status 20 once linked (then 137 when its
     * characteristics are read), 101 if no free watch answers within E03Watch.connectTimeoutMs.
     */
    public boolean connect(String address) {
        if (TextUtils.isEmpty(address)) return false;
        connecting = address;
        long deadline = System.currentTimeMillis() + E03Watch.connectTimeoutMs;
        later(() -> tryConnect(address, deadline), LATENCY_MS);
        return true;
    }

    private void tryConnect(String address, long deadline) {
        if (!address.equals(connecting)) return;
        E03Watch found = E03Watch.find(address);
        if (found != null && found.attach(this)) {
            connecting = null;
            watch = found;
            SPUtil sp = SPUtil.getInstance(context);
            synchronized (found) {
                for (int i = 0; i < found.functions.length; i++) {
                    sp.setFunctionList(i + 1, found.functions[i]);
                }
                sp.setImgLocalVersion(found.version);
                sp.setBleBatteryValue(found.battery);
            }
            sp.setLastConnectDeviceAddress(found.address);
            sp.setBleConnectStatus(true);
            result(true, ICallbackStatus.CONNECTED_STATUS);
            result(true, ICallbackStatus.READ_CHAR_SUCCESS);
            if (WriteCommandToBLE.connectAutoSyncBleTime) {
                command(w -> {
                    w.timeSyncedAt = System.currentTimeMillis();
                    return ICallbackStatus.SYNC_TIME_OK;
                });
            }
        } else if (System.currentTimeMillis() >= deadline) {
            connecting = null;
            result(false, ICallbackStatus.BLE_CONNECT_TIMEOUT);
        } else {
            later(() -> tryConnect(address, deadline), 100);
        }
    }

    /** Ends the link (or a connect in progress); status 19 when a link was up. */
    void disconnect() {
        if (unlink()) {
            later(this::disconnected, LATENCY_MS);
        }
    }

    /** Closes the link without reporting it. */
    public static void ClearGattForDisConnect() {
        BluetoothLeService service = current;
        if (service != null) {
            service.unlink();
        }
    }

    void destroy() {
        unlink();
        radio.shutdownNow();
    }

    private boolean unlink() {
        connecting = null;
        E03Watch linked = watch;
        watch = null;
        if (linked != null) linked.detach(this);
        return linked != null;
    }

    @Override
    public void watchEvent(int status) {
        later(() -> result(true, status), LATENCY_MS);
    }

    @Override
    public void lost() {
        watch = null;
        later(this::disconnected, LATENCY_MS);
    }

    private void disconnected() {
        SPUtil.getInstance(context).setBleConnectStatus(false);
        result(true, ICallbackStatus.DISCONNECT_STATUS);
    }

    /** Sends a command; the watch applies it and answers with the code it returns (failure 149 when no watch is linked). */
    void command(Command command) {
        later(() -> {
            E03Watch linked = watch;
            if (linked == null) {
                result(false, ICallbackStatus.WRITE_COMMAND_TO_BLE_FAIL);
                return;
            }
            int status;
            synchronized (linked) {
                status = command.apply(linked);
            }
            if (status != NO_ANSWER) {
                result(status != ICallbackStatus.WRITE_COMMAND_TO_BLE_FAIL, status);
            }
        }, LATENCY_MS);
    }

    void later(Runnable task, long delayMs) {
        try {
            radio.schedule(task, delayMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException ignored) {
            // the service has been unbound: nothing goes out any more
        }
    }

    void result(boolean ok, int status) {
        ICallback c = callback;
        if (c != null) c.OnResult(ok, status);
    }

    void dataResult(int status, byte[] data) {
        ICallback c = callback;
        if (c != null) c.OnDataResult(true, status, data);
    }

    void sportsResult(int status, int totalCount, SportsModesInfo info) {
        ICallback c = callback;
        if (c != null) c.OnResultSportsModes(true, status, 0, totalCount, info);
    }

    void dialStatus(int status) {
        OnlineDialListener l = onlineDialListener;
        if (l != null) l.onlineDialStatus(status);
    }
}
