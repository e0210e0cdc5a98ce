/*
 * Stores a list of temperature readings in one greenDAO column as a JSON array string and parses
 * it back.
 */
package com.common.lib.green_db.body;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TemperatureConvert implements PropertyConverter<List<TemperatureData>, String> {

    @Override
    public List<TemperatureData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        List<TemperatureData> dataList = JSONArray.parseArray(databaseValue, TemperatureData.class);
        return dataList;
    }

    @Override
    public String convertToDatabaseValue(List<TemperatureData> entityProperty) {
        // An empty column and a null or empty list both map to null, so an empty list comes back
        // as null rather than as an empty list.
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        }
        // Sorts the caller's list in place by time_stamp, ascending, before writing, so the stored
        // array is in time order.
        Collections.sort(entityProperty);
        // 直接将利用fastjson将list转化成字符串
        return JSONArray.toJSONString(entityProperty);
    }
}
