/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.pelrorel.watch_app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 计算MD5摘要，返回小写十六进制字符串
     */
    public static String encryption(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(str.getBytes());

            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0 to 255, so -1 becomes 255 and prints as "ff".
                int i = b & 0xff;
                String hexString = Integer.toHexString(i);
                // Single-digit values get a leading zero, so 10 prints as "0a".
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                stringBuilder.append(hexString);
            }
            return stringBuilder.toString();
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
            return "";
        }
    }
}
