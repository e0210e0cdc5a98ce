/*
 * Computes 16-bit checksums over byte arrays. The two get16BitCrc overloads run the same
 * byte-at-a-time shift-and-xor update. One starts from 0xffff and the other from a caller-supplied
 * value, so a checksum can be carried across several buffers. get707Crc is a separate bit-by-bit
 * checksum that starts from 0.
 */
package com.pelrorel.watch_app.utils;

public class CrcUtils {

    /**
     * Only the low 16 bits of the result form the checksum. Each update reads the running value
     * through & 0xffff or & 0xff, so the higher bits left by the left shifts never feed back in.
     */
    public int get16BitCrc(byte[] bytes, int len, boolean status) {
        int crc = 0xffff;
        int i;
        if (!status) {
            for (i = 0; i < len; i++) {
                crc = ((crc & 0xffff) << 8 | (crc & 0xffff) >> 8) ^ (bytes[i] & 0xff);
                crc ^= (crc & 0xff) >> 4;
                crc ^= ((crc & 0xffff) << 8) << 4;
                crc ^= ((crc & 0xff) << 4) << 1;
            }
        } else {
            // len stays an end index, not a count: with status true and len 10, bytes 4 to 9 are
            // used.
            for (i = 4; i < len; i++) {
                crc = ((crc & 0xffff) << 8 | (crc & 0xffff) >> 8) ^ (bytes[i] & 0xff);
                crc ^= (crc & 0xff) >> 4;
                crc ^= ((crc & 0xffff) << 8) << 4;
                crc ^= ((crc & 0xff) << 4) << 1;
            }
        }
        return crc;
    }

    public int get16BitCrc(byte[] bytes, int len, boolean status, int crc16) {
        int i;
        if (!status) {
            for (i = 0; i < len; i++) {
                crc16 = ((crc16 & 0xffff) << 8 | (crc16 & 0xffff) >> 8) ^ (bytes[i] & 0xff);
                crc16 ^= (crc16 & 0xff) >> 4;
                crc16 ^= ((crc16 & 0xffff) << 8) << 4;
                crc16 ^= ((crc16 & 0xff) << 4) << 1;
            }
        } else {
            for (i = 4; i < len; i++) {
                crc16 = ((crc16 & 0xffff) << 8 | (crc16 & 0xffff) >> 8) ^ (bytes[i] & 0xff);
                crc16 ^= (crc16 & 0xff) >> 4;
                crc16 ^= ((crc16 & 0xffff) << 8) << 4;
                crc16 ^= ((crc16 & 0xff) << 4) << 1;
            }
        }
        return crc16;
    }

    /**
     * Walks every element of bytes and shifts in eight bits per byte, masking to 16 bits after
     * each bit, so an empty array returns 0.
     */
    public int get707Crc(byte[] bytes, int len) {
        int crc = 0;
        for (byte aByte : bytes) {
            crc ^= ((int) aByte & 0xff) << 8;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
                crc = crc & 0xffff;
            }
        }
        return crc;
    }

}
