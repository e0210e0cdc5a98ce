/*
 * Stores a list of DailySport as a fastjson array string in a greenDAO column and parses it back.
 * Null or empty strings read as null, and null or empty lists are written as null.
 */
package com.common.lib.green_db.shared_sport;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 每天运动数据
 */
public class DailyConvert implements PropertyConverter<List<DailySport>, String> {

    @Override
    public List<DailySport> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JSONArray.parseArray(databaseValue, DailySport.class);
    }

    @Override
    public String convertToDatabaseValue(List<DailySport> entityProperty) {
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        } else {
            // Sorts the caller's list in place by currentTime before serializing, so the stored
            // JSON is in ascending time order.
            Collections.sort(entityProperty);
            return JSONArray.toJSONString(entityProperty);
        }
    }
}
