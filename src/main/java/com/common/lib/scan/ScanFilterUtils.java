/*
 * Reads BLE advertisement bytes to recognise a family of watches and pull an eight-byte serial out
 * of them, and matches a second family by name alone. isSelfWatch yields the decimal serial or
 * falls back to the address; isE03Watch is a plain name test.
 */
package com.common.lib.scan;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;

public class ScanFilterUtils {
    final String TAG = getClass().getSimpleName();

    /**
     * Walks the record as length-type structures, where each length byte counts the type byte and
     * the payload, so the next structure starts at index + length + 1. Three patterns end the
     * walk. The first is a manufacturer-specific entry (0xff) of length 9, whose eight payload
     * bytes become the serial. The second is a 0xff entry of length 15 with three fixed leading
     * bytes. The third is a 16-bit service list (0x03) listing 0x8800, alone or followed by one of
     * two fixed ids. Returns null for null bytes.
     */
    public String isSelfWatch(String mac, byte[] mBytes, String deviceName) {

        if (mBytes == null) {
            return null;
        }
        byte[] snArrays = null;
        int scanData = 0;
        boolean isSelf = false;
        boolean continueScan = true;
        while (continueScan) {
            // At least two bytes must remain to read length and type. A zero length byte, as in
            // trailing padding, still advances the index by one, so the walk always ends.
            if (scanData < mBytes.length - 1) {
                int scanLength = mBytes[scanData] & 0xff;
                int scanType = mBytes[scanData + 1] & 0xff;
                if (scanType == 0xff) {
                    // The bound keeps all eight payload bytes, at index + 2 through index + 9,
                    // inside the array.
                    if (scanLength == 9 && scanData + 9 <= mBytes.length - 1) {
                        Log.e(TAG, "所要查找的SN号");
                        snArrays = new byte[scanLength - 1];
                        System.arraycopy(mBytes, scanData + 2, snArrays, 0, snArrays.length);
                        continueScan = false;
                        isSelf = true;
                    } else if (scanLength == 15) {
                        if (scanData + 4 <= mBytes.length - 1) {
                            int value1 = mBytes[scanData + 2] & 0xff;
                            int value2 = mBytes[scanData + 3] & 0xff;
                            int value3 = mBytes[scanData + 4] & 0xff;
                            if ((value1 == 0x4c) && (value2 == 0x53) && (value3 == 0x3c)) {
                                continueScan = false;
                                isSelf = true;
                            }
                        } else {
                            continueScan = false;
                        }
                    }
                    // This continue skips the shared advance below, so a 0xff entry moves the
                    // index once, not twice.
                    scanData += scanLength + 1;
                    continue;
                } else if (scanType == 0x3) {
                    if (scanLength == 3) {
                        if (scanData + 2 + 1 <= mBytes.length - 1) {
                            int value1 = mBytes[scanData + 2] & 0xff;
                            int value2 = mBytes[scanData + 2 + 1] & 0xff;
                            Log.e(TAG, "第一个字节值:" + value1 + ",第二个字节值:" + Integer.toHexString(value2));
                            if ((value1 == 0) && (value2 == 0x88)) {
                                continueScan = false;
                                isSelf = true;
                                // continueScan is already false, so this continue leaves the loop.
                                continue;
                            }
                        } else {
                            continueScan = false;
                        }
                    } else if (scanLength == 5) {
                        if (scanData + 5 <= mBytes.length - 1) {
                            int value1 = mBytes[scanData + 2] & 0xff;
                            int value2 = mBytes[scanData + 3] & 0xff;
                            int value3 = mBytes[scanData + 4] & 0xff;
                            int value4 = mBytes[scanData + 5] & 0xff;
                            if ((value1 == 0x0) && (value2 == 0x88) && ((value3 == 0x11) || (value3 == 0x12)) && (value4 == 0x0)) {
                                continueScan = false;
                                isSelf = true;
                            }
                        } else {
                            continueScan = false;
                        }
                    }
                }
                scanData += scanLength + 1;
            } else {
                continueScan = false;
            }
        }

        // 未解析出SN时返回原地址
        String sn = mac;
        // For example, serial bytes 00 00 00 00 00 00 00 0F give hex 000000000000000f and decimal
        // 15, padded to 000000000000000015. The hex string has no sign, so the number is never
        // negative. Eight bytes can reach 20 decimal digits, in which case only the last 18 are
        // kept.
        if (isSelf && snArrays != null) {
            String scanHex = "";
            for (int i = 0; i < snArrays.length; i++) {
                String hex = Integer.toHexString(snArrays[i] & 0xff);
                if (hex.length() < 2) {
                    hex = "0" + hex;
                }
                scanHex += hex;
            }
            BigInteger scanNumber = new BigInteger(scanHex, 16);
            sn = scanNumber.toString();
            if (sn.length() > 18) {
                sn = sn.substring(sn.length() - 18, sn.length());
            } else {
                int offset = 18 - sn.length();
                if (offset > 0) {
                    String prefix = "";
                    for (int j = 0; j < offset; j++) {
                        prefix += "0";
                    }
                    sn = prefix + sn;
                }
            }
        }

        return sn;
    }


    /**
     * True only when the name contains both E03 and APEX, case-sensitively; null or empty names
     * return false.
     */
    public boolean isE03Watch(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        return deviceName.contains("E03") && deviceName.contains("APEX");
    }
}
