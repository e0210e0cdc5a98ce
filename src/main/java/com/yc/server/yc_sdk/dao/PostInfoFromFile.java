/*
 * Uploads the event cache file that SaveInfo writes. On its own thread it reads the whole file at
 * yc_sdk/agent_cached_<package name> under the app's external files directory and posts the text
 * to the postAllLog endpoint. It deletes the file only after the server reports success, so a
 * failed upload keeps the data for a later run.
 */
package com.yc.server.yc_sdk.dao;

import android.content.Context;

import com.yc.server.yc_sdk.common.Constants;
import com.yc.server.yc_sdk.common.NetworkUitlity;
import com.yc.server.yc_sdk.objects.MyMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PostInfoFromFile extends Thread {
    /**
     * Static, so each new instance replaces the context that every instance's run uses.
     */
    public static Context context;

    public PostInfoFromFile(Context context) {
        PostInfoFromFile.context = context;
    }

    @Override
    public void run() {
        String savePath = context.getExternalFilesDir(null) + "/yc_sdk/"
                + "agent_cached_";
        FileInputStream fis = null;
        StringBuffer cached = null;
        try {
            File file = new File(savePath + context.getPackageName());
            // No cache file means nothing has been saved yet, so the thread ends without a network
            // call.
            if (!file.exists()) {
                return;
            }
            fis = new FileInputStream(file);
            cached = new StringBuffer();
            byte[] image = new byte[4096];
            int len;
            while ((len = fis.read(image)) != -1) {
                cached.append(new String(image, 0, len));
            }
            String url = Constants.preUrl
                + "/api/log/postAllLog";
            MyMessage msg = NetworkUitlity.post(url, cached.toString());
            if (msg.isFlag()) {
                new File(savePath + context.getPackageName()).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
