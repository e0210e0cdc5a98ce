/*
 * Downloads a fixed set of three assistance data files over HTTP on the calling thread and stores
 * each under a gps_down folder. It then merges the ones that arrived into a single agps.bin and
 * caches that file's path in shared storage. downAGPSFile takes one URL from the queue per call
 * and calls itself until the queue is empty, collecting saved paths in fileList. packageData then
 * builds the combined file with a header of a timestamp and block offsets. requestOtaInfo
 * describes already loaded file bytes as an OTA request with a CRC-16, and setDestroy only changes
 * the result code when no HTTP client is set.
 */
package com.pelrorel.watch_app.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.NetUtils;
import com.hjq.http.EasyConfig;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AgpsUpdateUtils {

    public final String TAG = getClass().getSimpleName();

    /**
     * Pending download URLs, filled once in the constructor and drained by poll. After one full
     * run, later calls only repackage fileList or return -3.
     */
    private ArrayBlockingQueue<String> arrayBlockingQueue = new ArrayBlockingQueue<>(3);
    OkHttpClient client;

    public AgpsUpdateUtils() {
        arrayBlockingQueue.add("https://agps-files.example/AGPS/f1e1G7.pgl");
        arrayBlockingQueue.add("https://agps-files.example/AGPS/f1e1C7.pgl");
        arrayBlockingQueue.add("https://agps-files.example/AGPS/f1e1J7.pgl");

        // Shared HTTP client; if it is null, a download attempt returns -1 or 8 without touching
        // the network.
        client = EasyConfig.getInstance().getClient();
    }

    /**
     * Maps a URL to its target file: 1C to bd.bin, 1G to gps.bin and 1J to qzss.bin. It creates
     * the folder if needed and replaces any old file with a new empty one. Returns null only for
     * an empty URL; an IOException from file creation is rethrown unchecked.
     */
    private String getLocalSaveAddress(String urlAddress) {
        if (TextUtils.isEmpty(urlAddress)) {
            return null;
        }
        String localAddress = null;
        // Falls back to internal storage if external cache is unavailable, since
        // getExternalCacheDir() can return null.
        File externalCacheDir = WatchApplication.getmContext().getExternalCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists()) {
            localAddress = WatchApplication.getmContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/gps_down";
        } else {
            localAddress = WatchApplication.getmContext().getFilesDir().getPath() + "/gps_down";
        }
        if (!TextUtils.isEmpty(localAddress)) {
            File file = new File(localAddress);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (urlAddress.contains("1C")) {
                localAddress += "/bd.bin";
            } else if (urlAddress.contains("1G")) {
                localAddress += "/gps.bin";
            } else if (urlAddress.contains("1J")) {
                localAddress += "/qzss.bin";
            }
            File upFile = new File(localAddress);
            if (upFile.exists()) {
                upFile.delete();
            }

            try {
                upFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return localAddress;
    }

    /**
     * Paths of files saved during this object's lifetime, in download order. The list is created
     * on the first successful download and never cleared.
     */
    List<String> fileList;
    /**
     * volatile so that a value set from another thread is seen; it is read only when the client is
     * missing.
     */
    private volatile boolean isDestroy;

    /**
     * Result codes: 0 once packaging ran with at least one saved file, -3 when nothing was saved,
     * -1 when the client is null, and 8 when the client is null and setDestroy(true) was called.
     * Each call handles one URL and then recurses, so with three URLs the call depth reaches four.
     */
    public int downAGPSFile() {
        if (arrayBlockingQueue == null || arrayBlockingQueue.isEmpty()) {
            if (fileList != null && !fileList.isEmpty()) {
                packageData(fileList);
                return 0;
            } else {
                return -3;
            }
        }
        // Not null here, because the queue was checked as non-empty just above.
        String urlAddress = arrayBlockingQueue.poll();
        String saveAddress = getLocalSaveAddress(urlAddress);
        if (TextUtils.isEmpty(saveAddress)) {
            return downAGPSFile();
        } else {

            // When the device is offline, the remaining URLs stay queued and only the files
            // downloaded so far are packaged.
            if (!new NetUtils().isActiveNet()) {
                LogData2File.getInstance().saveLogData("断网,或者网络未开");
                Log.e(TAG, "断网");
                if (fileList != null && !fileList.isEmpty()) {
                    packageData(fileList);
                    return 0;
                } else {
                    return -3;
                }
            }

            Request request = new Request.Builder().url(urlAddress).build();
            OkHttpClient okHttpClient = client;
            if (okHttpClient == null) {
                if (isDestroy) {
                    return 8;
                }
                return -1;
            }
            Call call = okHttpClient.newCall(request);

            // A non-success status, a missing body or a thrown exception skips this URL; only
            // exceptions are logged. The recursion then moves on to the next URL.
            try (Response response = call.execute()) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            InputStream converse = responseBody.byteStream();
                            if (converse != null) {
                                try (FileOutputStream fileOutputStream = new FileOutputStream(saveAddress)) {
                                    byte[] buffer = new byte[1024];
                                    int length = 0;
                                    Log.e(TAG, "后台保存AGPS文件:" + saveAddress);
                                    while ((length = converse.read(buffer)) != -1) {
                                        fileOutputStream.write(buffer, 0, length);
                                    }
                                    converse.close();
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                }
                                // A path is recorded only after the whole body was written without
                                // throwing.
                                if (fileList == null) {
                                    fileList = new ArrayList<>();
                                }

                                fileList.add(saveAddress);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "保存:" + saveAddress + "时出现异常:" + e.getMessage());
            }
            return downAGPSFile();
        }
    }

    /**
     * Builds the combined file from a 36-byte header followed by one block per readable, non-empty
     * file. Each block is a type byte (0 for gps, 3 for bd, 5 for qzss, chosen by file name)
     * followed by the file's bytes. Header bytes 0-3 hold the time in seconds, and each following
     * 4-byte slot holds a block's start offset in the final file, all low byte first. Unused slots
     * stay zero.
     */
    private void packageData(List<String> pathList) {
        if (pathList == null || pathList.isEmpty()) return;
        // 36-byte header: timestamp followed by the start offset of each block
        byte[] dataHand = new byte[36];
        // Seconds since the epoch, cut to an int.
        int currenTimeStamp = (int) (System.currentTimeMillis() / 1000);
        dataHand[0] = (byte) currenTimeStamp;
        dataHand[1] = (byte) (currenTimeStamp >> 8);
        dataHand[2] = (byte) (currenTimeStamp >> 16);
        dataHand[3] = (byte) (currenTimeStamp >> 24);

        byte[] dataContent = null;
        // Offset in the final file where the current block starts; the 36-byte header is the base.
        int currentLength = 36;
        // Slot 0 holds the timestamp, so offsets start at header byte 4; 36 bytes leave room for
        // eight offset slots.
        int index = 1;
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            if (!TextUtils.isEmpty(path)) {
                File agpsOnlyFile = new File(path);
                if (agpsOnlyFile.exists() && agpsOnlyFile.length() > 0) {
                    try {
                        Log.e(TAG, "当前处理文件:" + path);
                        FileInputStream inputStream = new FileInputStream(agpsOnlyFile);
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }
                        byte[] outPutData = outputStream.toByteArray();
                        if (outPutData != null) {
                            byte[] assist1 = new byte[outPutData.length + 1];
                            int type = 0;
                            String fileName = agpsOnlyFile.getName();
                            if (fileName.contains("gps")) {
                                type = 0;
                            } else if (fileName.contains("bd")) {
                                type = 3;
                            } else if (fileName.contains("qzss")) {
                                type = 5;
                            }
                            assist1[0] = (byte) type;
                            System.arraycopy(outPutData, 0, assist1, 1, outPutData.length);

                            // Example: a 100-byte gps.bin becomes a 101-byte block at offset 36,
                            // and header bytes 4-7 get 36. A following 200-byte bd.bin grows
                            // dataContent to 302 bytes, lands at position 101 (offset 137), and
                            // header bytes 8-11 get 137.
                            if (dataContent == null) {
                                dataContent = new byte[assist1.length];
                                currentLength = 36;
                            } else {
                                byte[] cacheData = new byte[dataContent.length];
                                System.arraycopy(dataContent, 0, cacheData, 0, dataContent.length);
                                dataContent = new byte[cacheData.length + assist1.length];
                                System.arraycopy(cacheData, 0, dataContent, 0, cacheData.length);
                                currentLength = 36 + cacheData.length;
                            }
                            // Subtracting 36 turns an offset in the final file into a position in
                            // dataContent.
                            System.arraycopy(assist1, 0, dataContent, currentLength - 36, assist1.length);

                            dataHand[index * 4] = (byte) currentLength;
                            dataHand[index * 4 + 1] = (byte) (currentLength >> 8);
                            dataHand[index * 4 + 2] = (byte) (currentLength >> 16);
                            dataHand[index * 4 + 3] = (byte) (currentLength >> 24);
                            index++;
                        }
                        outputStream.close();
                        inputStream.close();

                    } catch (Exception e) {
                        // A read failure skips that file without using a slot, so the next good
                        // file takes that slot.
                        continue;
                    }
                }
            }
        }
        // Nothing is written if no file yielded data.
        if (dataContent != null) {
            try {
                byte[] finalData = new byte[36 + dataContent.length];
                System.arraycopy(dataHand, 0, finalData, 0, dataHand.length);
                System.arraycopy(dataContent, 0, finalData, 36, dataContent.length);
                CrcUtils crcUtils = new CrcUtils();
                // This CRC over the header and blocks is only logged; requestOtaInfo computes its
                // own CRC over the bytes it is given.
                int crc16Check = crcUtils.get16BitCrc(finalData, finalData.length, false);
                Log.e(TAG, "CRC校验码:" + crc16Check + ",最终文件大小:" + finalData.length + ",转换后的crc校验码:" + (short) crc16Check);
                String path = pathList.get(0);
                // The package is written in the first saved file's folder, so it sits beside the
                // downloads in gps_down.
                String packagePath = path.substring(0, path.lastIndexOf("/")) + "/agps.bin";
                File packageFile = new File(packagePath);
                if (packageFile.exists()) {
                    packageFile.delete();
                }
                packageFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(packagePath);
                fileOutputStream.write(finalData, 0, finalData.length);
                fileOutputStream.flush();
                fileOutputStream.close();
                // The path is cached under "agps_file" only if every write step succeeds; any
                // exception is swallowed and the cache is left unchanged.
                BackSharedUtils.cacheString("agps_file", packagePath);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns null for null input. Current and total size are both set to the full length. The
     * 16-bit CRC is cut to a short, so 0xBEEF becomes -16657.
     */
    public EABleOtaRequest requestOtaInfo(byte[] fileData) {
        if (fileData != null) {
            EABleOtaRequest eaBleOtaRequest = new EABleOtaRequest();
            eaBleOtaRequest.setE_type(OtaRequestType.agps);
            eaBleOtaRequest.setCurrent_size(fileData.length);
            eaBleOtaRequest.setWait_bytes(2048);
            eaBleOtaRequest.setPop_up_interface(0);
            eaBleOtaRequest.setIs_test_mode(1);
            eaBleOtaRequest.setTotal_size(fileData.length);
            CrcUtils crcUtils = new CrcUtils();
            int crc16Check = crcUtils.get16BitCrc(fileData, fileData.length, false);
            Log.e(TAG, "CRC校验码:" + crc16Check + ",最终文件大小:" + fileData.length + ",转换后的crc校验码:" + (short) crc16Check);
            eaBleOtaRequest.setCrc((short) crc16Check);
            return eaBleOtaRequest;
        }
        return null;
    }

    /**
     * Only downAGPSFile reads this flag, and only when the client is null, where true turns the -1
     * result into 8.
     */
    public void setDestroy(boolean isDestroy) {
        this.isDestroy = isDestroy;
    }
}
