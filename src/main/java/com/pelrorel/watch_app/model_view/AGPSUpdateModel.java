/*
 * Builds one combined AGPS file on a worker thread from a list of satellite data file paths and
 * reports the result through LiveData. The path containing "gps" is moved to the front, and each
 * readable file becomes a block of one type byte followed by the file's bytes. A 36-byte header
 * holds a seconds timestamp and the start offset of each block. The header and blocks are written
 * as agps.bin beside the first path, and a GpsUi with the CRC, path and size is posted. Null is
 * posted when there is nothing to write or writing fails.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.watch_app.been.GpsUi;
import com.pelrorel.watch_app.been.OtaTransInfo;
import com.pelrorel.watch_app.utils.CrcUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class AGPSUpdateModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    public MutableLiveData<OtaTransInfo> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<OtaTransInfo> sendMutable = new MutableLiveData<>();
    /**
     * Receives the single outcome of each packageData call: a GpsUi on success, or null for an
     * empty list, no readable data, or an error while writing.
     */
    public MutableLiveData<GpsUi> uiMutableLiveData = new MutableLiveData<>();
    Thread mThread;

    public void packageData(List<String> dataList) {
        // A new call interrupts the previous worker before replacing it, so only the latest thread
        // is kept in mThread.
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (dataList != null && !dataList.isEmpty()) {
                    byte[] allData = null;
                    // 排序快对象排在第一个位置
                    int gpsS = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        String u = dataList.get(i);
                        if (!TextUtils.isEmpty(u) && u.contains("gps")) {
                            gpsS = i;
                            break;
                        }
                    }
                    // This reorders the caller's list in place; an index of 0 is already first,
                    // and -1 means no gps entry, so the order stays as it is.
                    if (gpsS > 0) {
                        String gps = dataList.get(gpsS);
                        dataList.remove(gpsS);
                        dataList.add(0, gps);
                    }
                    // 总体包头数据
                    byte[] allDataHead = new byte[4 + 8 * 4];
                    // 当前时间戳
                    int timestamp = (int) ((System.currentTimeMillis() / (1000)));
                    // Little-endian seconds fill slot 0, and the block offsets follow at 4, 8, and
                    // so on.
                    allDataHead[0] = (byte) timestamp;
                    allDataHead[1] = (byte) (timestamp >> 8);
                    allDataHead[2] = (byte) (timestamp >> 16);
                    allDataHead[3] = (byte) (timestamp >> 24);
                    // Starts at 1 because header slot 0 holds the timestamp.
                    int offset = 1;
                    // 当前数据块在文件中的偏移
                    int allLen = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        String u = dataList.get(i);
                        if (TextUtils.isEmpty(u)) {
                            continue;
                        }
                        File file = new File(u);
                        // Missing or empty files get no block and no header slot.
                        if (!file.exists() || file.length() <= 0) {
                            continue;
                        }
                        try {
                            FileInputStream inputStream = new FileInputStream(file);
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] bytes = new byte[1024];
                            int len;
                            while ((len = inputStream.read(bytes)) != -1) {
                                out.write(bytes, 0, len);
                            }
                            byte[] myBytes = out.toByteArray();
                            if (myBytes != null) {
                                byte[] temp = new byte[myBytes.length + 1];
                                // Checked in this order, a path containing both "gps" and "bd"
                                // gets type 0; a path matching none keeps the array's default of
                                // 0.
                                if (u.contains("gps")) {
                                    temp[0] = 0;
                                } else if (u.contains("bd")) {
                                    temp[0] = 3;
                                } else if (u.contains("qzss")) {
                                    temp[0] = 5;
                                }
                                System.arraycopy(myBytes, 0, temp, 1, myBytes.length);
                                if (allData == null) {
                                    allData = new byte[temp.length];
                                    // allLen is this block's offset in the final file: the 36-byte
                                    // header plus all earlier blocks. With a 100-byte first file
                                    // and a 50-byte second file, the offsets are 36 and 36 + 101 =
                                    // 137.
                                    allLen = 32 + 4;
                                } else {
                                    byte[] tempData = new byte[allData.length];
                                    System.arraycopy(allData, 0, tempData, 0, allData.length);
                                    allData = new byte[allData.length + temp.length];
                                    System.arraycopy(tempData, 0, allData, 0, tempData.length);
                                    allLen = 32 + 4 + tempData.length;
                                }
                                // allLen - 36 equals the length of the data before this block, so
                                // temp goes right after it.
                                System.arraycopy(temp, 0, allData, allLen - (32 + 4), temp.length);
                                // The offset is stored little-endian in the next free 4-byte
                                // header slot.
                                byte[] bit = new byte[]{(byte) allLen, (byte) (allLen >> 8), (byte) (allLen >> 16), (byte) (allLen >> 24)};
                                System.arraycopy(bit, 0, allDataHead, 4 * offset, 4);
                                offset++;
                            }
                            out.close();
                            inputStream.close();
                        } catch (Exception e) {
                        }
                    }
                    try {
                        if (allData == null) {
                            uiMutableLiveData.postValue(null);
                            return;
                        }
                        CrcUtils crcUtils = new CrcUtils();
                        byte[] src = new byte[32 + 4 + allData.length];
                        System.arraycopy(allDataHead, 0, src, 0, allDataHead.length);
                        System.arraycopy(allData, 0, src, 32 + 4, allData.length);
                        // The CRC covers the complete output, header included; the same value goes
                        // to the log, the file and the posted GpsUi.
                        int crc16BitCrc = crcUtils.get16BitCrc(src, src.length, false);
                        Log.e(TAG, "CRC校验码:" + crc16BitCrc + ",最终文件大小:" + src.length + ",转换后的crc校验码:" + (short) crc16BitCrc);
                        String s = dataList.get(0);
                        // After the reorder, this is the directory of the gps file when one was
                        // listed.
                        String tPath = s.substring(0, s.lastIndexOf("/")) + "/agps.bin";
                        File file = new File(tPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        FileOutputStream stream = new FileOutputStream(tPath);
                        stream.write(src, 0, src.length);
                        stream.flush();
                        stream.close();
                        if (uiMutableLiveData != null) {
                            GpsUi gpsUi = new GpsUi();
                            gpsUi.crc = crc16BitCrc;
                            gpsUi.fPath = tPath;
                            gpsUi.fileSize = src.length;
                            uiMutableLiveData.postValue(gpsUi);
                        }
                    } catch (Exception e) {
                        uiMutableLiveData.postValue(null);
                    }
                } else {
                    uiMutableLiveData.postValue(null);
                }
            }
        };
        mThread.start();
    }

    @Override
    protected void onCleared() {
        // Interrupts any running worker when the ViewModel is discarded.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
