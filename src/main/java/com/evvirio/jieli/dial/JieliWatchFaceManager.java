package com.evvirio.jieli.dial;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jieli.jl_fatfs.FatFsClient;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.JieliConnectListener;
import com.pelrorel.taihe_bluetooth.api.JieliDataCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//捷里表盘管理：连接 ae00 表盘通道的收发与连接状态
/**
 * The 707 dial operations (list, install, delete, custom background) run one at a time on a worker
 * thread through the watch's file system (FatFsClient over the ae00 channel).
 */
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
    private volatile boolean initialized;
    //表盘文件系统（ae00 通道）
    private final FatFsClient fatFs = new FatFsClient(frame -> EABleManager.getInstance().sendJieliDialData(frame));
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Progress (percent) and result (0 done, otherwise the watch's error code, -1 when it does not
     * answer or is not connected) of one dial operation.
     */
    public interface DialCallback {
        void progress(int percent);

        void result(int code);
    }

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
            if (data != null) {
                fatFs.received(data);
            }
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

    private interface Op {
        void run() throws Exception;
    }

    private void submit(DialCallback callback, Op op) {
        worker.execute(() -> {
            if (!initialized) {
                callback.result(-1);
                return;
            }
            try {
                op.run();
                callback.result(0);
            } catch (FatFsClient.Failure e) {
                Log.e(TAG, "表盘操作失败：" + e.getMessage());
                callback.result(e.error.getCode());
            } catch (Exception e) {
                Log.e(TAG, "表盘操作失败：" + e.getMessage());
                callback.result(-1);
            }
        });
    }

    /**
     * Reads the dials on the watch; status is 1 for the dial the watch shows.
     */
    public void getWatchList(JieliDialCallback callback) {
        worker.execute(() -> {
            if (!initialized) {
                callback.error(new BaseError(-1, "not connected"));
                return;
            }
            try {
                String current = fatFs.current();
                List<JieliWatchInfo> list = new ArrayList<>();
                for (FatFile file : fatFs.list()) {
                    JieliWatchInfo info = new JieliWatchInfo();
                    info.mFatFile = file;
                    info.path = file.getPath();
                    info.name = file.getName();
                    info.size = file.getSize();
                    info.status = file.getPath().equals(current) ? 1 : 0;
                    list.add(info);
                }
                callback.jieliDial(list);
            } catch (FatFsClient.Failure e) {
                callback.error(e.error);
            }
        });
    }

    /**
     * Writes the dial file to the watch under its file name and makes it the shown dial.
     */
    public void installDial(String filePath, DialCallback callback) {
        submit(callback, () -> {
            File file = new File(filePath);
            String path = "/" + file.getName();
            try (InputStream in = new FileInputStream(file)) {
                fatFs.put(path, in, (int) file.length(), callback::progress);
            }
            fatFs.select(path);
        });
    }

    /**
     * Writes the picture to the watch and makes it, with the style, the custom background of the
     * shown dial.
     */
    public void installCustomDial(String imagePath, int style, int color, int realStyle, int styleType, DialCallback callback) {
        submit(callback, () -> {
            File file = new File(imagePath);
            String path = "/bg/" + file.getName();
            try (InputStream in = new FileInputStream(file)) {
                fatFs.put(path, in, (int) file.length(), callback::progress);
            }
            fatFs.custom(path, style, color, realStyle, styleType);
        });
    }

    public void deleteDial(String path, DialCallback callback) {
        submit(callback, () -> fatFs.delete(path));
    }
}
