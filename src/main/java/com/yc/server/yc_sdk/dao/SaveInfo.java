/*
 * Appends a batch of events to the per-app cache file on a background thread. The JSONObject given
 * to the constructor must map each key to a JSONArray. run reads the existing file, merges each
 * new array into the cached one under the same key, and rewrites the whole file. When the file is
 * empty, the batch is written as is with an "appkey" entry added, so that entry is only set on the
 * first write. PostInfoFromFile later reads and uploads this same file.
 */
package com.yc.server.yc_sdk.dao;

import android.content.Context;
import android.os.Environment;

import com.yc.server.yc_sdk.common.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveInfo extends Thread {
    /**
     * Batch to merge; a key whose value is not a JSONArray makes getJSONArray throw, which run
     * catches and logs, and the file is then not rewritten.
     */
    public JSONObject object;
    public Context context;
    private String dirAll;
    private String agentCacheSaveDir;

    public SaveInfo(Context context, JSONObject object) {
        this.object = object;
        this.context = context;
        // Must match the path PostInfoFromFile builds (getExternalFilesDir(null) plus
        // "/yc_sdk/agent_cached_" and the package name), or uploads will not find the cache.
        dirAll = context.getExternalFilesDir(null) + "/yc_sdk";
        agentCacheSaveDir = dirAll + "/agent_cached_";
    }

    @Override
    public void run() {
        super.run();
        try {
            String state = Environment.getExternalStorageState();
            if (!state.equals(Environment.MEDIA_MOUNTED)) {// 如果相关挂载没做好
                return;
            }
            // 判斷授權情況
            boolean flag = CommonUtil.checkPermissions(context,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (flag) {
                File file = new File(dirAll);
                if (!file.exists()) {// 如果目录不存在
                    file.mkdir();
                }
                File tofile = new File(agentCacheSaveDir + context.getPackageName());
                if (tofile.exists()) {// 如果文件路径存在
                    CommonUtil.printLog("SaveInfo->run,path="
                            + tofile.getAbsolutePath());
                } else {// 如果文件路径不存在
                    // Creating an empty file lets the read below succeed; the empty content then
                    // takes the first-write branch.
                    tofile.createNewFile();
                    CommonUtil.printLog("SaveInfo->run,path=No path");
                }
                FileInputStream fis = new FileInputStream(agentCacheSaveDir + context.getPackageName());
                StringBuffer strBuffer = new StringBuffer();
                byte[] buf = new byte[1024 * 4];
                int len = -1;
                FileOutputStream fos;
                // 读取本地文件
                while ((len = fis.read(buf)) != -1) {
                    strBuffer.append(new String(buf, 0, len));
                }
                fis.close();
                // Non-empty content must parse as one JSON object, otherwise the JSONObject
                // constructor throws and this batch is dropped after logging.
                if (strBuffer.length() != 0) {
                    JSONObject jsonobject = new JSONObject(strBuffer.toString());
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        JSONArray newArray = object.getJSONArray(key);
                        if (jsonobject.has(key)) {
                            JSONArray cachedArray = jsonobject
                                    .getJSONArray(key);
                            CommonUtil.printLog("SaveInfo->run,newData=" + newArray);
                            // Every element of the new array is appended to an existing key. For
                            // example cached [a] plus new [b, c] becomes [a, b, c].
                            for (int i = 0; i < newArray.length(); i++) {
                                cachedArray.put(newArray.get(i));
                            }
                        } else {
                            // A key not yet cached takes the new array whole, e.g. cache {a:[1]}
                            // plus batch {b:[2]} gives {a:[1], b:[2]}.
                            jsonobject.put(key, object.getJSONArray(key));
                            CommonUtil.printLog("SaveInfo->run,jsonobject=" + jsonobject);
                        }
                    }
                    // false means overwrite: the merged object replaces the file's full content
                    // rather than being appended after the old text.
                    fos = new FileOutputStream(agentCacheSaveDir + context.getPackageName(), false);
                    fos.write(jsonobject.toString().getBytes());
                    fos.flush();
                } else {
                    Iterator<String> iterator = object.keys();
                    JSONObject sendobject = new JSONObject();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        sendobject.put(key, object.getJSONArray(key));
                    }
                    // appkey is added only here, on the first write; later merges keep whatever
                    // value the cached object already holds.
                    sendobject.put("appkey", CommonUtil.getAppKey(context));
                    fos = new FileOutputStream(agentCacheSaveDir + context.getPackageName(), false);
                    fos.write(sendobject.toString().getBytes());
                    fos.flush();
                }
                // Not reached when an exception is thrown after opening; the input stream is
                // closed right after reading.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
