/*
 * Reads a JSON index of binary resource files into a map and uses that map to find paths by
 * numeric id, or the id for a given file path. parseFile must run first: the other two methods
 * take its map. Each entry key is an id string; the entry holds path and md5, and the Version key
 * holds only a version string.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.watch_app.been.BinFileInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParseHisJson {
    final String TAG = this.getClass().getSimpleName();

    public Map<String, BinFileInfo> parseFile(String bin_json_path) {
        Map<String, BinFileInfo> strMap = null;
        try {
            // Any failure returns null: blank path, missing file, read error, malformed JSON, or
            // an entry without path or md5.
            if (TextUtils.isEmpty(bin_json_path)) return null;
            File file = new File(bin_json_path);
            if (file.exists() == false) return null;

            FileInputStream is = new FileInputStream(file);

            StringBuilder infoJson = new StringBuilder();

            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line;
            // Lines are joined without separators, which is enough for JSON whose tokens don't
            // span lines.
            while ((line = reader.readLine()) != null) {
                infoJson.append(line);
            }

            inputStreamReader.close();
            reader.close();

            JsonParser parser = new JsonParser();

            JsonObject object = parser.parse(infoJson.toString()).getAsJsonObject();
            if (object == null) {
                return null;
            }
            strMap = new HashMap<>();

            for (String key : object.keySet()) {
                BinFileInfo info = new BinFileInfo();
                // Keys are matched case-insensitively; IdMax is left out of the map.
                if ("Version".equalsIgnoreCase(key)) {
                    info.Version = object.get(key).getAsString();
                } else {
                    if ("IdMax".equalsIgnoreCase(key)) {
                        continue;
                    }
                    info.path = object.get(key).getAsJsonObject().get("path").getAsString();
                    info.md5 = object.get(key).getAsJsonObject().get("md5").getAsString();
                }
                strMap.put(key, info);
            }
            return strMap;
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Returns null for a missing or empty map or null ids. Paths follow the map's own key order,
     * not the order of fileIDS, and ids with no entry add nothing.
     */
    public List<String> getIdsFilePath(Map<String, BinFileInfo> strMap, int[] fileIDS) {
        if (strMap == null || strMap.isEmpty() || fileIDS == null) return null;
        List<String> paths = new ArrayList<>();
        Set set = strMap.keySet();
        for (Object key : set) {
            if (TextUtils.isEmpty((String) key)) continue;
            for (int i = 0; i < fileIDS.length; i++) {
                // Ids compare as decimal text, so id 12 matches key "12" but not "012".
                if (((String) key).equalsIgnoreCase("" + fileIDS[i])) {
                    paths.add(strMap.get(key).path);
                    break;
                }
            }
        }
        return paths;
    }

    /**
     * Returns the id of the first entry whose path is contained in the file's path, or 0 when none
     * matches or the inputs are missing. A non-numeric matching key throws NumberFormatException
     * to the caller.
     */
    public int getHisResId(File file, Map<String, BinFileInfo> strMap) throws Exception {
        if (file == null || file.exists() == false || strMap == null || strMap.isEmpty()) {
            Log.e(TAG, "文件不存在,或者jsonMap不存在");
            return 0;
        }
        Set keys = strMap.keySet();
        for (Object key : keys) {
            if (TextUtils.isEmpty((String) key)) continue;
            Log.e(TAG, "map key:" + (String) key);
            BinFileInfo info = strMap.get(key);
            // Skips entries without a path, such as Version.
            if (info == null || TextUtils.isEmpty(info.path)) {
                continue;
            }
            Log.e(TAG, "map  保存的地址:" + info.path);
            // Substring match: a file at /data/res/12.bin matches path res/12.bin under key "12"
            // and returns 12.
            if (file.getPath().contains(info.path)) {
                int resId = Integer.valueOf((String) key);
                return resId;
            }
        }
        return 0;
    }
}
