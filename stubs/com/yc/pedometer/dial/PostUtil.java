// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the request parameters of the dial server (getWatchs, getWatchZips,
// issetWatch, addWatch). Each request carries its parameters as one JSON string under "content".
package com.yc.pedometer.dial;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PostUtil {
    private static PostUtil instance;

    public static synchronized PostUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PostUtil();
        }
        return instance;
    }

    /** A page of online dials for this watch: the form {"content": json} for getWatchs. */
    public Map<String, String> getWatchHashMap(int page, int count, String bleType, String mac, String dpi,
                                               String maxDataSize, int type, int shape, String language, int level) {
        Map<String, String> content = new LinkedHashMap<>();
        content.put("ble_type", bleType);
        content.put("mac", mac);
        content.put("dpi", dpi);
        content.put("max_data_size", maxDataSize);
        content.put("type", String.valueOf(type));
        content.put("shape", String.valueOf(shape));
        content.put("language", language);
        content.put("level", String.valueOf(level));
        content.put("page", String.valueOf(page));
        content.put("count", String.valueOf(count));
        Map<String, String> form = new HashMap<>();
        form.put("content", new Gson().toJson(content));
        return form;
    }

    /** Parameters of getWatchZips (custom-dial packages for this screen). */
    public Map<String, String> getWatchZipsHashMap(String bleType, String dpi, int level) {
        Map<String, String> content = new LinkedHashMap<>();
        content.put("ble_type", bleType);
        content.put("dpi", dpi);
        content.put("level", String.valueOf(level));
        return content;
    }

    /** Content of issetWatch: which of these dial ids the server still has. */
    public String issetWatchHashMap(String bleType, JSONArray ids) {
        try {
            return new JSONObject().put("ble_type", bleType).put("ids", ids).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** Parameters of addWatch (a dial was installed). */
    public Map<String, String> addWatchHashMap(String bleType, int id) {
        Map<String, String> content = new LinkedHashMap<>();
        content.put("ble_type", bleType);
        content.put("id", String.valueOf(id));
        return content;
    }
}
