/*
 * Checks, splits and dispatches frames read from the device. A frame starts with 0xEA and ends
 * with 0xEF. Bytes 1 and 2 hold a little-endian payload length, so a full frame is that length
 * plus 4 bytes. checkBigData returns a read buffer whole, or passes it to getSubByte, which peels
 * frames off one by one when the buffer holds more than one. dataCheck verifies a single frame and
 * getReceiveDataId reads its id. The parse methods hand a frame to a per-channel parser along with
 * the caller's callback.
 */
package com.pelrorel.taihe_bluetooth.core;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.core.listener.ActiveReportListener;
import com.pelrorel.taihe_bluetooth.data_parse.Parse8801Data;
import com.pelrorel.taihe_bluetooth.data_parse.Parse8802Data;
import com.pelrorel.taihe_bluetooth.data_parse.Parse8803Data;
import com.pelrorel.taihe_bluetooth.data_parse.Parse9901Data;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 接收数据
 */
public final class ReadData {
    private final String TAG = this.getClass().getSimpleName();


    Parse8801Data parse8801Data = new Parse8801Data();
    Parse8802Data parse8802Data = new Parse8802Data();
    Parse8803Data parse8803Data = new Parse8803Data();
    Parse9901Data parse9901Data = new Parse9901Data();


    public int parse8801Data(byte[] bytes, EABleResponse eaBleResponse) throws InvalidProtocolBufferException {
        return new Parse8801Data().parseContent(bytes, eaBleResponse);
    }

    public void parse8802Data(byte[] bytes, ActiveReportListener activeReportListener) throws InvalidProtocolBufferException {
        new Parse8802Data().parseContent(bytes, activeReportListener);
    }


    public void parse8803Data(byte[] bytes, EABleResponse eaBleResponse) throws InvalidProtocolBufferException {
        new Parse8803Data().parseContent(bytes, eaBleResponse);
    }

    public void parse9901Data(byte[] bytes, Channel9901Callback channel9901Callback) throws InvalidProtocolBufferException {
        new Parse9901Data().parseContent(bytes, channel9901Callback);
    }


    public boolean dataCheck(byte[] line) {
        if (line != null) {
            if (line.length >= 4) {
                int head, tail, l;
                head = line[0] & 0xff;
                tail = line[line.length - 1] & 0xff;
                // Length is little-endian: the bytes EA 02 00 xx xx EF give l = 2, which matches 6
                // - 4.
                l = ((line[2] & 0xff) << 8) | ((line[1] & 0xff));
                if (head == EABleBluetoothOption.PREFIX && tail == EABleBluetoothOption.SUFFIX && l == (line.length - 4)) {
                    return true;
                } else {
                    Log.e(TAG, "数据不完整...");
                }

            }
        } else {
            Log.e(TAG, "数据为空");
        }

        return false;
    }

    /**
     * 解析字节获取返回数据的ID
     */
    public int getReceiveDataId(byte[] line) {
        if (line == null) {
            return 0;
        }
        // The id is the little-endian value of bytes 3 and 4. For example, 0x10 at index 3 and
        // 0x02 at index 4 give 0x0210. The array needs at least five bytes.
        return (line[3 + 1] & 0xff) << 8 | (line[3] & 0xff);
    }


    /**
     * 判断读取到的数据中是否包含多包数据
     */
    public List<byte[]> checkBigData(byte[] data) {
        List<byte[]> byteList;
        if (data == null) {
            Log.e(TAG, "解析的数据不存在");
            return null;
        }
        // data[0] is read before the length check, so the array must hold at least one byte. A
        // buffer that does not start with the prefix is discarded.
        if ((data[0] & 0xff) != EABleBluetoothOption.PREFIX) {
            // 这次读到了错误数据
            Log.e(TAG, "Incorrect data");
            return null;
        }
        if (data.length < 4) {
            // 数据包大小有问题 直接添加
            byteList = new ArrayList<>();
            byte[] ts = new byte[data.length];
            System.arraycopy(data, 0, ts, 0, ts.length);
            byteList.add(ts);
            Log.e(TAG, "Incomplete data, add directly");
            return byteList;
        }

        int lenght = ((data[2] & 0xFF) << 8) | (data[1] & 0xff);
        int n = data[data.length - 1] & 0xff;
        // With the suffix at the end, three cases follow. An exact length match is one frame. A
        // declared length longer than the buffer is kept whole as a partial frame. A shorter
        // declared length means several frames are joined.
        if (n == EABleBluetoothOption.SUFFIX) {
            if (lenght == data.length - 4) {
                byteList = new ArrayList<>();
                byte[] ts = new byte[data.length];
                System.arraycopy(data, 0, ts, 0, ts.length);
                byteList.add(ts);
                Log.e(TAG, "刚好一包数据");
                return byteList;
            } else if (lenght > data.length - 4) {
                byteList = new ArrayList<>();
                byte[] ts = new byte[data.length];
                System.arraycopy(data, 0, ts, 0, ts.length);
                byteList.add(ts);
                Log.i(TAG, "数据不完整");
                return byteList;
            }
            Log.e(TAG, "超过一包数据");
            return getSubByte(data);
        }
        // Without a suffix at the end, a shorter declared length still means bytes follow the
        // first frame, so the buffer is split. An equal length without a suffix falls through to
        // null.
        if (lenght < data.length - 4) {
            Log.e(TAG, "Data is contaminated with packets!!!");
            return getSubByte(data);
        } else if (lenght > data.length - 4) {
            byteList = new ArrayList<>();
            byte[] ts = new byte[data.length];
            System.arraycopy(data, 0, ts, 0, ts.length);
            byteList.add(ts);
            Log.e(TAG, "Incomplete data!!!");
            return byteList;
        }
        Log.e(TAG, "data error");
        return null;
    }


    public List<byte[]> getSubByte(byte[] data) {
        if (data == null) return null;
        List<byte[]> byteList = new ArrayList<>();
        splitData(data, 0, byteList);
        return byteList;
    }


    private void splitData(byte[] data, int index, List<byte[]> byteList) {
        int lenght;
        byte[] ts;

        if (index == 0) {
            // The first call takes the frame at offset 0 and copies 4 + length bytes. Callers only
            // get here after seeing length < data.length - 4, so the copy fits. For example, a
            // 10-byte buffer that declares length 2 yields a 6-byte frame and a 4-byte remainder.
            lenght = ((data[index + 2] & 0xFF) << 8) | (data[index + 1] & 0xff);
            ts = new byte[4 + lenght];
            System.arraycopy(data, 0, ts, 0, ts.length);
            byteList.add(ts);
            ts = new byte[data.length - ts.length];
            System.arraycopy(data, 4 + lenght, ts, 0, ts.length);
            splitData(ts, index + 1, byteList);
        } else {
            // 剩余数据是新的数组,包头从0开始
            if ((data[0] & 0xff) != EABleBluetoothOption.PREFIX) {
                return;
            }
            // A remainder under 4 bytes cannot carry a length, so it is added as it is.
            if (data.length < 4) {
                byteList.add(data);
                return;
            }
            lenght = ((data[2] & 0xFF) << 8) | (data[1] & 0xff);
            if ((4 + lenght) < data.length) {
                ts = new byte[(4 + lenght)];
                System.arraycopy(data, 0, ts, 0, ts.length);
                byteList.add(ts);
                ts = new byte[data.length - ts.length];
                System.arraycopy(data, (4 + lenght), ts, 0, ts.length);
                splitData(ts, index + 1, byteList);
            } else if ((4 + lenght) >= data.length) {
                byteList.add(data);
            }
        }
    }
}
