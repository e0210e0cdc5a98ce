/*
 * Reads a JSON array file from the app's assets as UTF-8 and parses it with fastjson into a list
 * of the given class. The whole file is joined into one string first; an IOException, such as a
 * missing asset, is logged and yields null instead of a list.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * json字符串转换成对象实体类
 */
public class JsonToEntity {

    /**
     * 读取assets中的json数组文件并转换成实体类列表
     */
    public static <T> List<T> jsonToEntity(Context context, String filePath, Class<T> cls){
        StringBuilder json = new StringBuilder();
        BufferedReader reader = null;
        List<T> jsons = null;
        try {
            InputStream inputStream = context.getAssets().open(filePath);
            if (inputStream != null){
                reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null){
                    // readLine drops line breaks and none are added back, so the lines are joined
                    // end to end.
                    json.append(line);
                }
                jsons = JSONArray.parseArray(json.toString(), cls);
            }
        }catch (IOException e){
            e.printStackTrace();
            Log.e("TAG", e.getMessage());
        }finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the asset could not be read; only IOException is caught, so parse errors reach
        // the caller.
        return jsons;
    }
}
