// Stand-in for the YC band SDK (com.yc.server.yc_sdk), which no registry serves: part of its usage-log uploader.
package com.yc.server.yc_sdk.common;

import com.yc.server.yc_sdk.dao.JSONParser;
import com.yc.server.yc_sdk.objects.MyMessage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetworkUitlity {
    /** POSTs body as JSON and parses the reply; a failed request gives a message with flag false. */
    public static MyMessage post(String url, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    reply.write(buf, 0, len);
                }
                return JSONParser.parse(reply.toString("UTF-8"));
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            CommonUtil.printLog("NetworkUitlity.post->" + e);
            MyMessage failed = new MyMessage();
            failed.setFlag(false);
            return failed;
        }
    }
}
