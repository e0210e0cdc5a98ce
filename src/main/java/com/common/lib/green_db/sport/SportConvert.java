/*
 * Converts a list of SportData to a JSON array string for a greenDAO column and back, using
 * fastjson; an empty column reads back as null.
 */
package com.common.lib.green_db.sport;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SportConvert implements PropertyConverter<List<SportData>, String> {
    @Override
    public List<SportData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JSONArray.parseArray(databaseValue,SportData.class);
    }

    @Override
    public String convertToDatabaseValue(List<SportData> entityProperty) {
        // An empty list is written as null, so reading it back gives null rather than an empty
        // list.
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        }
        return JSONArray.toJSONString(entityProperty);
    }
  
}
