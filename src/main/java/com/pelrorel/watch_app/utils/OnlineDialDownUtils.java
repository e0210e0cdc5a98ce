/*
 * Downloads a watch-face file and turns a watch-face binary, given as a file or as bytes, into an
 * OTA request and data transfer over the Bluetooth manager. Downloads write to a per-dial file and
 * pass progress, success and failure to an optional callback. The request builders read a
 * little-endian resource address from the first 4 bytes, count the rest as payload, and add a
 * 16-bit CRC over the whole content. The File and byte[] overloads are parallel paths that end in
 * the same manager calls.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.watch_app.ota.IDownloadCallback;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class OnlineDialDownUtils {

    /**
     * 下载在线表盘文件
     */
    public void downDialFile(String dialUrl, IDownloadCallback portal, String dialId, long dialVersion, Context mContext) {
        // An empty URL fails at once through the callback with a NullPointerException and starts
        // no download.
        if (TextUtils.isEmpty(dialUrl)) {
            if (portal != null)
                portal.onFailure(new NullPointerException());
            return;
        }
        File fileDial;
        // Saves under the app's external Downloads/dial folder when external storage is mounted,
        // else under internal files/dial. The name joins dial id and version, so a new version
        // gets its own file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            fileDial = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/dial", "dial-" + dialId + "-" + dialVersion);
        } else {
            fileDial = new File(mContext.getFilesDir().getPath() + "/dial", "dial-" + dialId + "-" + dialVersion);
        }
        if (fileDial.exists()) {
            // An earlier file of the same id and version is removed before the new download is
            // written.
            fileDial.delete();//存在就删除
        }
        EasyHttp.download(ApplicationLifecycle.getInstance())
                .tag("dial_down")
                .file(fileDial)     // 下载到这个文件
                .url(dialUrl)       // 需要下载的地址
                .method(HttpMethod.GET)
                .listener(new OnDownloadListener() {// 设置下载监听
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // Every callback is null-checked, so a download may run with no listener.
                        if (portal != null)
                            portal.progress(progress);
                    }

                    @Override
                    public void onComplete(File file) { // 下载完成（下载成功）
                        if (portal != null)
                            portal.onSuccess(file);
                    }

                    @Override
                    public void onError(File file, Exception e) { // 下载失败
                        if (portal != null)
                            portal.onFailure(e);
                    }

                    @Override
                    public void onEnd(File file) { // 下载结束（不管是成功还是失败）
                    }
                }).start();
    }

    private EABleOtaRequest getOtaRequest(File file) {
        EABleOtaRequest request = new EABleOtaRequest();
        request.setE_type(OtaRequestType.user_wf);
        // The first 4 bytes are header, so the payload size excludes them.
        request.setCurrent_size((int) file.length() - 4);
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] buf = new byte[4];
            in.read(buf);
            in.close();
            // 文件前4个字节（小端）为资源地址
            int temp = ((buf[3] & 0xff) << 24) | ((buf[2] & 0xff) << 16) | ((buf[1] & 0xff) << 8) | buf[0] & 0xff;
            request.setRes_addr(temp);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            return null;
        }
        // The CRC covers the whole file, header included; the cast keeps its low 16 bits.
        request.setCrc((short) getCrcCheck(file, true));
        request.setWait_bytes(2048);
        request.setPop_up_interface(1);
        request.setIs_test_mode(1);
        return request;
    }

    private int getCrcCheck(File file, boolean isVersionBelow1_0) {
        //读取文件全部字节用于计算CRC
        byte[] buf = null;
        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks into memory, then passes the whole buffer with the file
            // length to the CRC.
            byte[] bufs = new byte[1024];
            int i = 0;
            while ((i = in.read(bufs)) != -1) {
                bos.write(bufs, 0, i);
            }
            buf = bos.toByteArray();
            in.close();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        CrcUtils crcUtils = new CrcUtils();
        int crc = crcUtils.get16BitCrc(buf, (int) file.length(), isVersionBelow1_0);
        return crc;
    }

    /**
     * 请求ota参数（文件）
     */
    public void requestOtaInfo(Channel9901Callback channel9901Callback, File file) {
        // Total size, like current size, leaves out the 4-byte header.
        long totalSize = file.length() - 4;
        EABleOtaRequest otaRequest = getOtaRequest(file);
        if (otaRequest == null)
            return;
        otaRequest.setTotal_size((int) totalSize);
        otaRequest.getE_type();
        EABleManager.getInstance().updateOtaInfo(otaRequest, channel9901Callback);
    }

    /**
     * 请求ota参数（字节数组）
     */
    public void requestOtaInfo(Channel9901Callback channel9901Callback, byte[] buf) {
        // A null buffer sends nothing.
        if (buf != null) {
            long totalSize = buf.length - 4;
            EABleOtaRequest otaRequest = getOtaRequest(buf);
            otaRequest.setTotal_size((int) totalSize);
            otaRequest.getE_type();
            EABleManager.getInstance().updateOtaInfo(otaRequest, channel9901Callback);
        }

    }


    /**
     * Needs at least 4 bytes, or reading the header throws ArrayIndexOutOfBoundsException.
     */
    public EABleOtaRequest getOtaRequest(byte[] buf) {
        EABleOtaRequest request = new EABleOtaRequest();
        request.setE_type(OtaRequestType.user_wf);
        request.setCurrent_size(buf.length - 4);
        int temp = ((buf[3] & 0xff) << 24) | ((buf[2] & 0xff) << 16) | ((buf[1] & 0xff) << 8) | buf[0] & 0xff;
        request.setRes_addr(temp);
        request.setCrc((short) getCrcCheck(buf, true));
        request.setWait_bytes(2048);
        request.setPop_up_interface(1);
        request.setIs_test_mode(1);
        return request;
    }

    private int getCrcCheck(byte[] buf, boolean isVersionBelow1_0) {
        CrcUtils crcUtils = new CrcUtils();
        // The CRC runs over every byte of the buffer, including the 4-byte header.
        int crc = crcUtils.get16BitCrc(buf, buf.length, isVersionBelow1_0);
        return crc;
    }


    /**
     * bin 文件发送出去
     */
    public void sendOtaData(Channel9901Callback channel9901Callback, File file, int offset, int length) {
        // Only forwards the range to the Bluetooth manager; this class keeps no transfer state.
        EABleManager.getInstance().sendOtaData(channel9901Callback, file, offset, length);
    }

    /**
     * bin 数据发送出去
     */
    public void sendOtaData(Channel9901Callback channel9901Callback, byte[] buf, int offset, int length) {
        EABleManager.getInstance().sendOtaData(channel9901Callback, buf, offset, length);
    }


}
