/*
 * Converts a list of OriginalData to a JSON array string for a greenDAO column and back with
 * fastjson; a null or empty list is stored as null, and a null or empty column reads back as null
 * rather than an empty list.
 */
package com.common.lib.green_db.ori_gps;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OriConvert implements PropertyConverter<List<OriginalData>,String> {
    @Override
    public List<OriginalData> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue))
            return null;
        return JSONArray.parseArray(databaseValue,OriginalData.class);
    }

    @Override
    public String convertToDatabaseValue(List<OriginalData> entityProperty) {
        if(entityProperty == null||entityProperty.isEmpty())
            return null;
        return JSONArray.toJSONString(entityProperty);
    }
}
