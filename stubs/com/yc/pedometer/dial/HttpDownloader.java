// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: downloads a file over HTTP.
package com.yc.pedometer.dial;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    /** Saves url as dir + fileName (replacing a file of that name); 0 on success, -1 on any failure. */
    public static int downloadFile(String url, String dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() / 100 != 2) {
                conn.disconnect();
                return -1;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, false)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                conn.disconnect();
            }
            return 0;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return -1;
        }
    }
}
